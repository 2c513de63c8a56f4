/*
 * Registers, from the static initializer, a safe NBT writer for the TFC log pile block entity type
 * in Create's registry; registerAll has an empty body. The writer passes the target tag to
 * m_183515_ on log pile instances only and leaves the tag unchanged for any other block entity.
 */
package com.obrador.tfccreatehandshake.feature.schematic;

import com.simibubi.create.api.schematic.nbt.SafeNbtWriterRegistry;

import net.dries007.tfc.common.blockentities.LogPileBlockEntity;
import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class SafeNBTWritersTFC {

    static {
        register(TFCBlockEntities.LOG_PILE.get(), new LogPileEntitySafeNbtWriter());
    }

    static void register(BlockEntityType<?> type, SafeNbtWriterRegistry.SafeNbtWriter writer) {
        SafeNbtWriterRegistry.REGISTRY.register(type, writer);
    }

    public static void registerAll() {

    }

    public static class LogPileEntitySafeNbtWriter implements SafeNbtWriterRegistry.SafeNbtWriter {

        @Override
        public void writeSafe(BlockEntity be, CompoundTag tag) {
            if (be instanceof LogPileBlockEntity lp)
                lp.m_183515_(tag);
        }
    }
}
