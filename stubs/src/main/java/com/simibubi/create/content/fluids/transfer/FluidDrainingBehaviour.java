// Stand-in for Create's FluidDrainingBehaviour: a hose pulley taking fluid sources (source blocks, waterlogged blocks),
// farthest first, one bucket at a time.
package com.simibubi.create.content.fluids.transfer;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

public class FluidDrainingBehaviour extends FluidManipulationBehaviour {
    /** The fluid this pulley drains, fixed by its first pull. */
    @Nullable
    Fluid fluid;

    public FluidDrainingBehaviour(SmartBlockEntity be) { super(be); }

    public enum FluidBlockType { NONE, SOURCE }

    public FluidBlockType canPullFluidsFrom(BlockState blockState, BlockPos pos) {
        if (blockState.m_61138_(BlockStateProperties.WATERLOGGED))
            return blockState.m_61143_(BlockStateProperties.WATERLOGGED) ? FluidBlockType.SOURCE : FluidBlockType.NONE;
        boolean source = blockState.m_60734_() instanceof LiquidBlock && blockState.m_60819_().m_76170_();
        return source ? FluidBlockType.SOURCE : FluidBlockType.NONE;
    }

    /** Drains the farthest source connected to root; returns the bucket taken, or an empty stack. */
    public FluidStack pullNext(BlockPos root, boolean simulate) {
        Fluid pulled = Fluids.f_76191_;
        Level world = blockEntity.getLevel();
        List<BlockPos> sources = search(root, p -> canPullFluidsFrom(world.m_8055_(p), p) == FluidBlockType.SOURCE);
        if (sources.isEmpty()) return FluidStack.EMPTY;
        BlockPos pos = sources.get(sources.size() - 1);
        BlockState blockState = world.m_8055_(pos);
        BlockState emptied;
        if (blockState.m_61138_(BlockStateProperties.WATERLOGGED)) {
            if (!blockState.m_61143_(BlockStateProperties.WATERLOGGED)) return FluidStack.EMPTY;
            emptied = blockState.m_61124_(BlockStateProperties.WATERLOGGED, false);
            pulled = Fluids.f_76193_;
        } else {
            emptied = Blocks.f_50016_.m_49966_();
            pulled = blockState.m_60819_().m_76152_();
        }
        if (pulled.isEmpty() || fluid != null && !fluid.m_6212_(pulled)) return FluidStack.EMPTY;
        // Each real pull here empties the block, however large the body is, whereas Create treats
        // a large enough fluid body as endless and leaves its blocks in place.
        if (!simulate) {
            world.m_7731_(pos, emptied, Block.UPDATE_ALL);
            fluid = pulled;
        }
        return new FluidStack(pulled, 1000);
    }
}
