// Stand-in for Create's MountedItemStorage: the items of a block while it rides a contraption.
package com.simibubi.create.api.contraption.storage.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandlerModifiable;

public abstract class MountedItemStorage implements IItemHandlerModifiable {
    public final MountedItemStorageType<?> type;

    protected MountedItemStorage(MountedItemStorageType<?> type) { this.type = type; }

    /** Hands the items back to the block placed when the contraption disassembles. */
    public abstract void unmount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be);
}
