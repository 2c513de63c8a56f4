/*
 * Builds a TFCChestMountedStorage from a TFC chest block entity by wrapping it in InvWrapper and
 * passing it to the one-argument constructor. That constructor copies the slots into a restricted
 * handler, and the same storage CODEC is handed to the superclass for saving.
 */
package com.obrador.tfccreatehandshake.feature.contraption.storage;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import net.dries007.tfc.common.blockentities.TFCChestBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.Nullable;

public class TFCChestMountedStorageType extends MountedItemStorageType<TFCChestMountedStorage>
{
    public TFCChestMountedStorageType()
    {
        super(TFCChestMountedStorage.CODEC);
    }

    @Override
    @Nullable
    public TFCChestMountedStorage mount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be)
    {
        // Any other block entity, or null, returns null instead of a storage.
        return be instanceof TFCChestBlockEntity chest ?
                new TFCChestMountedStorage(new InvWrapper(chest))
                : null;
    }
}
