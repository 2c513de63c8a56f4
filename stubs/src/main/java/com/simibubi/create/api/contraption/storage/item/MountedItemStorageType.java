// Stand-in for Create's MountedItemStorageType: makes the mounted storage of a block a contraption takes along.
package com.simibubi.create.api.contraption.storage.item;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.registry.SimpleRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MountedItemStorageType<T extends MountedItemStorage> {
    /** The storage type of each block whose items move with a contraption. */
    public static final SimpleRegistry<Block, MountedItemStorageType<?>> REGISTRY = new SimpleRegistry<>();

    public final Codec<? extends T> codec;

    protected MountedItemStorageType(Codec<? extends T> codec) { this.codec = codec; }

    /** The storage holding the block's items while it is on a contraption; null when it has none. */
    @Nullable
    public abstract T mount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be);
}
