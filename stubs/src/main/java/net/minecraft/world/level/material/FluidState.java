// Stand-in for Minecraft 1.20.1's FluidState: a fluid at a position (SRG names where the mod calls them).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid m_76152_() { return fluid; }

    public boolean isEmpty() { return fluid.isEmpty(); }

    public boolean m_76170_() { return !isEmpty(); }

    public BlockState m_76188_() {
        return (fluid instanceof FlowingFluid flowing ? flowing.getBlock() : Blocks.f_50016_).m_49966_();
    }
}
