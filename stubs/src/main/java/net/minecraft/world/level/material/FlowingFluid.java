// Stand-in for Minecraft 1.20.1's FlowingFluid: a fluid with a source and a block form (only sources are modelled).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidType;

public class FlowingFluid extends Fluid {
    private Block block = Blocks.f_50016_;

    public FlowingFluid(FluidType type) { super(type); }

    public FlowingFluid m_76068_() { return this; }

    public void setBlock(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}
