// Stand-in for Create's BasinBlockEntity: only how a basin reads the heat under it (its contents and recipes are left out).
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BasinBlockEntity extends SmartBlockEntity {
    public BasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** The heat of the block below the basin. */
    public HeatLevel getHeatLevel() {
        if (f_58857_ == null) return HeatLevel.NONE;
        return getHeatLevelOf(f_58857_.m_8055_(worldPosition.m_7495_()));
    }

    /** A blaze burner gives its own heat level, any other block none. */
    public static HeatLevel getHeatLevelOf(BlockState state) {
        return state.m_60734_() instanceof BlazeBurnerBlock ? state.m_61143_(BlazeBurnerBlock.HEAT_LEVEL) : HeatLevel.NONE;
    }
}
