// Stand-in for Create's SmartBlockEntity: the base of Create's block entities (its behaviours are left out).
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
    protected SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** A virtual block entity (a preview, not placed in its level) must not change the level. */
    public boolean isVirtual() { return f_58857_ == null || f_58857_.m_7702_(worldPosition) != this; }
}
