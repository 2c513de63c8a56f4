/*
 * Registers a chest storage type in Create's mounted item storage registry under the id tfc:chest.
 * It then maps the chest and trapped chest of every TFC wood type to that storage type.
 */
package com.obrador.tfccreatehandshake.feature.contraption;

import com.obrador.tfccreatehandshake.feature.contraption.storage.TFCChestMountedStorageType;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class MountedStoragesTFC {
    /**
     * Created and registered during class initialization, which finishes before any static method
     * of the class runs.
     */
    public static final MountedItemStorageType<?> CHEST = register("chest", new TFCChestMountedStorageType());

    private static MountedItemStorageType<?> register(String id, MountedItemStorageType<?> type) {
        return Registry.m_122965_(CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("tfc", id), type);
    }

    /**
     * Calling this only forces class initialization so CHEST exists; registerBlock also triggers
     * it by reading CHEST.
     */
    public static void registerMountedStorages() {

    }

    public static void registerBlock() {
        TFCBlocks.WOODS.forEach((wood, blocks) -> {
            MountedItemStorageType.REGISTRY.register(blocks.get(Wood.BlockType.CHEST).get(), CHEST);
            MountedItemStorageType.REGISTRY.register(blocks.get(Wood.BlockType.TRAPPED_CHEST).get(), CHEST);
        });
    }
}
