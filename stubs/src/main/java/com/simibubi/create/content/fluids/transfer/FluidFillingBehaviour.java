// Stand-in for Create's FluidFillingBehaviour: a hose pulley placing fluid, one bucket at a time, into the nearest space
// below it that can take it (a replaceable space, or a waterloggable block for water).
package com.simibubi.create.content.fluids.transfer;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.fluid.FluidHelper;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class FluidFillingBehaviour extends FluidManipulationBehaviour {
    public FluidFillingBehaviour(SmartBlockEntity be) { super(be); }

    public enum SpaceType { FILLABLE, FILLED, BLOCKING }

    public SpaceType getAtPos(Level world, BlockPos pos, Fluid toFill) {
        BlockState blockState = world.m_8055_(pos);
        FluidState fluidState = blockState.m_60819_();
        SpaceType type;
        if (blockState.m_61138_(BlockStateProperties.WATERLOGGED))
            type = !FluidHelper.isWater(toFill) ? SpaceType.BLOCKING : fluidState.m_76170_() ? SpaceType.FILLED : SpaceType.FILLABLE;
        else if (fluidState.m_76170_())
            type = toFill.m_6212_(fluidState.m_76152_()) ? SpaceType.FILLED : SpaceType.BLOCKING;
        else
            type = blockState.m_247087_() ? SpaceType.FILLABLE : SpaceType.BLOCKING;
        return type;
    }

    /** A block just filled with water by the pulley: a lit block goes out. */
    protected BlockState updatePostWaterlogging(BlockState state) {
        return state.m_61138_(BlockStateProperties.f_61443_) ? state.m_61124_(BlockStateProperties.f_61443_, false) : state;
    }

    /** Fills the nearest fillable space reached from root through the fluid body; false when there is none. */
    public boolean tryDeposit(Fluid fluid, BlockPos root, boolean simulate) {
        Level world = blockEntity.getLevel();
        BlockPos currentPos = nearestFillable(world, root, fluid);
        if (currentPos == null) return false;
        BlockState blockState = world.m_8055_(currentPos);
        if (blockState.m_60819_().m_76152_().m_6212_(fluid)) return false;
        if (blockState.m_61138_(BlockStateProperties.WATERLOGGED)) {
            if (!fluid.m_6212_(Fluids.f_76193_)) return false;
            if (simulate || blockEntity.isVirtual()) return true;
            world.m_7731_(currentPos, updatePostWaterlogging(blockState.m_61124_(BlockStateProperties.WATERLOGGED, true)), Block.UPDATE_ALL);
            return true;
        }
        if (!simulate && !blockEntity.isVirtual()) world.m_7731_(currentPos, fluid.m_76145_().m_76188_(), Block.UPDATE_ALL);
        return true;
    }

    @Nullable
    private BlockPos nearestFillable(Level world, BlockPos root, Fluid fluid) {
        for (BlockPos pos : search(root, p -> getAtPos(world, p, fluid) != SpaceType.BLOCKING))
            if (getAtPos(world, pos, fluid) == SpaceType.FILLABLE) return pos;
        return null;
    }
}
