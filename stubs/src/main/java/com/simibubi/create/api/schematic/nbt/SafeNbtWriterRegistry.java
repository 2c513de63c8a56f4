// Stand-in for Create's SafeNbtWriterRegistry: per block entity type, how its data is written into a schematic safely.
package com.simibubi.create.api.schematic.nbt;

import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class SafeNbtWriterRegistry {
    public static final SimpleRegistry<BlockEntityType<?>, SafeNbtWriter> REGISTRY = new SimpleRegistry<>();

    public interface SafeNbtWriter {
        void writeSafe(BlockEntity be, CompoundTag tag);
    }
}
