// Stand-in for Minecraft 1.20.1's BlockPos (SRG names where the mod calls them).
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * offset always builds a new BlockPos here, even for a zero step, where the game returns the same
 * one.
 */
public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos m_274446_(Vec3 pos) {
        return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_));
    }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos offset(Vec3i by) { return offset(by.x, by.y, by.z); }

    public BlockPos m_7494_() { return offset(0, 1, 0); }

    public BlockPos m_7495_() { return offset(0, -1, 0); }

    public BlockPos m_6625_(int n) { return offset(0, -n, 0); }

    public BlockPos m_121945_(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos m_7949_() { return this; }
}
