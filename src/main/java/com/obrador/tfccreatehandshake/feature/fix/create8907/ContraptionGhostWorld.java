/*
 * Server-level wrapper that keeps block states and block entities in two maps instead of the real
 * world, so placements can be simulated. Reads return only what was written here. Unwritten
 * positions yield the default state of a fixed block, and every position counts as loaded. One
 * instance is cached per ServerLevel, and get clears it before handing it out.
 */
package com.obrador.tfccreatehandshake.feature.fix.create8907;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.createmod.catnip.data.WorldAttached;
import net.createmod.catnip.levelWrappers.WrappedServerLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.NotNull;

public class ContraptionGhostWorld extends WrappedServerLevel {
    /**
     * Cached per level; because instances are shared, a caller must finish with one before the
     * next get clears its maps.
     */
    private static final WorldAttached<ContraptionGhostWorld> WORLD_CACHE = new WorldAttached<>(level -> new ContraptionGhostWorld((ServerLevel) level));
    /**
     * Keys are stored after pos.m_7949_(), so a position object passed in and later mutated does
     * not disturb the map.
     */
    protected final Map<BlockPos, BlockState> blockAdded = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntitiesAdded = new HashMap<>();

    public ContraptionGhostWorld(ServerLevel level) {
        super(level);
    }

    public static ContraptionGhostWorld get(ServerLevel world) {
        ContraptionGhostWorld ghostWorld = WORLD_CACHE.get(world);
        ghostWorld.clear();
        return ghostWorld;
    }

    public void clear() {
        this.blockAdded.clear();
        this.blockEntitiesAdded.clear();
    }

    /**
     * Runs the hook on the previous state before recording the new one, then reports success
     * whatever the flags.
     */
    public boolean m_7731_(@NotNull BlockPos pos, @NotNull BlockState newState, int flags) {
        pos = pos.m_7949_();
        this.m_8055_(pos).m_60753_(this, pos, newState, false);
        this.blockAdded.put(pos, newState);
        return true;
    }

    public boolean m_46597_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return this.m_7731_(pos, state, 0);
    }

    @NotNull
    public BlockState m_8055_(@NotNull BlockPos pos) {
        // Positions never written fall back to this default, so the ghost world starts without any
        // of the real world's blocks.
        return this.blockAdded.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @NotNull
    public FluidState m_6425_(@NotNull BlockPos pos) {
        return this.m_8055_(pos).m_60819_();
    }

    /**
     * Every position is treated as loaded.
     */
    public boolean m_46749_(@NotNull BlockPos pos) {
        return true;
    }

    @Nullable
    public BlockEntity m_7702_(@NotNull BlockPos pos) {
        // Block entities are created lazily on the first lookup for a state that reports having
        // one, then cached for later calls.
        BlockState blockState = this.m_8055_(pos);
        BlockEntity blockEntity = this.blockEntitiesAdded.getOrDefault(pos, null);
        if (blockState.m_155947_() && blockEntity == null) {
            blockEntity = ((EntityBlock)blockState.m_60734_()).m_142194_(pos, blockState);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
            }

            // A null from creation is stored too, but getOrDefault then returns null again, so the
            // next lookup retries creation.
            this.blockEntitiesAdded.put(pos.m_7949_(), blockEntity);
        }

        return blockEntity;
    }

    public void m_46747_(@NotNull BlockPos pos) {
        this.blockEntitiesAdded.remove(pos);
    }

    public boolean m_7740_(@NotNull BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState blockState = this.m_8055_(pos);
        // Nothing to destroy: returns false without touching either map.
        if (blockState.m_60795_()) {
            return false;
        } else {
            if (dropBlock) {
                // Drops are computed against this ghost world and its lazily created block entity,
                // with an empty tool stack.
                Block.m_49881_(blockState, this, pos, this.m_7702_(pos), entity, ItemStack.f_41583_);
            }

            this.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
            return true;
        }
    }
}
