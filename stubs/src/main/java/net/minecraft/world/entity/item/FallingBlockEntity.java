// Stand-in for Minecraft 1.20.1's FallingBlockEntity: a falling block state with the data it places (SRG names where the mod uses them).
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    public boolean f_31943_ = true;
    @Nullable
    public CompoundTag f_31944_;

    /** Public here; the game's constructor is private and Create reaches it through an accessor mixin. */
    public FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        super(level);
        setPos(x, y, z);
        this.blockState = state;
    }

    public BlockState getBlockState() { return blockState; }
}
