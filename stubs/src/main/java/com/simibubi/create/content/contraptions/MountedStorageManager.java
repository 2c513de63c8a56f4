// Stand-in for Create's MountedStorageManager: the storages mounted on a contraption, by structure-local position.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class MountedStorageManager {
    private final MountedItems items = new MountedItems();

    public MountedItems getMountedItems() { return items; }

    public static class MountedItems {
        public final Map<BlockPos, MountedItemStorage> storages = new LinkedHashMap<>();
    }
}
