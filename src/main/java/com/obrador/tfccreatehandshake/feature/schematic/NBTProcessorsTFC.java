/*
 * Adds a survival processor for the TFC log pile block entity type once, when the class
 * initializes; registerAll has an empty body. The processor returns its input unchanged unless an
 * item in the saved inventory has a tag compound with a key other than display, and in that case
 * it returns null.
 */
package com.obrador.tfccreatehandshake.feature.schematic;

import java.util.HashSet;

import net.createmod.catnip.nbt.NBTProcessors;
import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class NBTProcessorsTFC {
    public static void registerAll() {

    }

    static {
        NBTProcessors.addSurvivalProcessor(TFCBlockEntities.LOG_PILE.get(), NBTProcessorsTFC::logPileProcessor);
    }

    public static CompoundTag logPileProcessor(CompoundTag data) {
        // Data without an inventory compound holding an int Size is passed through unchanged.
        if (!data.m_128425_("inventory", Tag.TAG_COMPOUND))
            return data;
        CompoundTag inventory = data.m_128469_("inventory");
        if (!inventory.m_128425_("Size", Tag.TAG_INT))
            return data;
        ListTag items = inventory.m_128437_("Items", Tag.TAG_COMPOUND);
        // The loop is bounded by the stored Size, not by the length of the Items list.
        for (int i = 0; i < inventory.m_128451_("Size"); i++) {
            CompoundTag item = items.m_128728_(i);
            if (item.m_128425_("tag", Tag.TAG_COMPOUND)) {
                // The loop walks a HashSet copy of the tag's m_128431_ result. The first key other
                // than display returns null at once, so one such item rejects the whole pile,
                // while a tag holding only display keeps it.
                for (String key : new HashSet<>(item.m_128469_("tag").m_128431_()))
                    if (!key.equals("display")) return null;
            }
        }
        return data;
    }
}
