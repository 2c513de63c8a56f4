// Stand-in for Minecraft 1.20.1's LiquidBlock: the block form of a fluid's source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid) {
        this.fluid = fluid;
        fluid.setBlock(this);
    }

    public FluidState getFluidState(BlockState state) { return fluid.m_76145_(); }

    public boolean canBeReplaced(BlockState state) { return true; }
}
