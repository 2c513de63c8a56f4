// Stand-in for Create's OpenEndedPipe: the open end of a pipe, draining or filling the block in front of it (a fluid
// source block, or a waterloggable block with water). Fluids spreading further are left out.
package com.simibubi.create.content.fluids;

import com.simibubi.create.foundation.fluid.FluidHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.FluidStack;

public class OpenEndedPipe {
    private Level world;
    private BlockPos outputPos;

    public OpenEndedPipe(Level world, BlockPos pipePos, Direction side) {
        this.world = world;
        this.outputPos = pipePos.m_121945_(side);
    }

    /**
     * Takes one bucket from the space in front, a waterlogged or replaceable block holding a source fluid, in Create's
     * order: a simulation returns the stack before the fluid is checked for water and the block emptied.
     */
    public FluidStack removeFluidFromSpace(boolean simulate) {
        if (world == null || !world.m_46749_(outputPos)) return FluidStack.EMPTY;
        BlockState state = world.m_8055_(outputPos);
        FluidState fluidState = state.m_60819_();
        boolean waterlog = state.m_61138_(BlockStateProperties.WATERLOGGED);
        if (!waterlog && !state.m_247087_()) return FluidStack.EMPTY;
        if (!fluidState.m_76170_()) return FluidStack.EMPTY;
        FluidStack stack = new FluidStack(fluidState.m_76152_(), 1000);
        if (simulate) return stack;
        // A waterlogged block gives up only water.
        if (waterlog && !FluidHelper.isWater(stack.getFluid())) return FluidStack.EMPTY;
        world.m_7731_(outputPos, waterlog ? state.m_61124_(BlockStateProperties.WATERLOGGED, false) : Blocks.f_50016_.m_49966_(), Block.UPDATE_ALL);
        return stack;
    }

    /** Puts one bucket into the space in front: water into an empty waterloggable block, or a source block into a replaceable space. */
    public boolean provideFluidToSpace(FluidStack fluid, boolean simulate) {
        if (world == null || !world.m_46749_(outputPos) || fluid.getAmount() < 1000) return false;
        BlockState state = world.m_8055_(outputPos);
        FluidState fluidState = state.m_60819_();
        if (state.m_61138_(BlockStateProperties.WATERLOGGED)) {
            if (fluidState.m_76170_() || !FluidHelper.isWater(fluid.getFluid())) return false;
            if (!simulate) world.m_7731_(outputPos, state.m_61124_(BlockStateProperties.WATERLOGGED, true), Block.UPDATE_ALL);
            return true;
        }
        if (!state.m_247087_() || fluidState.m_76170_()) return false;
        if (!simulate) world.m_7731_(outputPos, fluid.getFluid().m_76145_().m_76188_(), Block.UPDATE_ALL);
        return true;
    }
}
