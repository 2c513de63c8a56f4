// Stand-in for Create's Contraption: blocks taken from a level (the anchor and what clings to it), their mounted item
// storages, and placing them back through a StructureTransform. Movement itself is left out.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.contraption.BlockMovementChecks;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class Contraption {
    public static final int MAX_BLOCKS = 2048;

    /** Captured blocks by position relative to the anchor. */
    protected Map<BlockPos, StructureBlockInfo> blocks = new HashMap<>();
    protected final MountedStorageManager storage = new MountedStorageManager();
    public BlockPos anchor = BlockPos.ZERO;

    public Contraption() {}

    /** Takes the anchor block and, searching outwards, each neighbour that clings to a taken block or that one clings to. */
    public boolean assemble(Level level, BlockPos anchor) {
        this.anchor = anchor;
        Deque<BlockPos> frontier = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        frontier.add(anchor);
        while (!frontier.isEmpty() && blocks.size() < MAX_BLOCKS) {
            BlockPos pos = frontier.poll();
            BlockState state = level.m_8055_(pos);
            if (!visited.add(pos) || state.m_60795_()) continue;
            addBlock(level, pos, state);
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_121945_(direction);
                BlockState nextState = level.m_8055_(next);
                if (!visited.contains(next) && !nextState.m_60795_() && (BlockMovementChecks.isBlockAttachedTowards(state, level, pos, direction)
                        || BlockMovementChecks.isBlockAttachedTowards(nextState, level, next, direction.m_122424_())))
                    frontier.add(next);
            }
        }
        return !blocks.isEmpty();
    }

    protected void addBlock(Level level, BlockPos pos, BlockState state) {
        BlockPos local = new BlockPos(pos.m_123341_() - anchor.m_123341_(), pos.m_123342_() - anchor.m_123342_(), pos.m_123343_() - anchor.m_123343_());
        BlockEntity be = level.m_7702_(pos);
        blocks.put(local, new StructureBlockInfo(local, state, be == null ? null : be.saveWithoutMetadata()));
        MountedItemStorageType<?> type = MountedItemStorageType.REGISTRY.get(state.m_60734_());
        MountedItemStorage mounted = type == null ? null : type.mount(level, state, pos, be);
        if (mounted != null) storage.getMountedItems().storages.put(local, mounted);
    }

    /** Sets each captured block (local position plus offset) to air, in the order of the blocks map. */
    public void removeBlocksFromWorld(Level world, BlockPos offset) {
        for (StructureBlockInfo info : blocks.values())
            world.m_7731_(info.f_74675_().offset(offset), Blocks.f_50016_.m_49966_(), Block.UPDATE_CLIENTS);
    }

    /** Places the blocks back where the transform puts them, brittle ones last, and hands each storage its items back. */
    public void addBlocksToWorld(Level world, StructureTransform transform) {
        for (boolean brittle : new boolean[] {false, true}) {
            for (StructureBlockInfo info : blocks.values()) {
                if (BlockMovementChecks.isBrittle(info.f_74676_()) != brittle) continue;
                BlockPos target = transform.apply(info.f_74675_());
                BlockState state = transform.apply(info.f_74676_());
                world.m_7731_(target, state, Block.UPDATE_ALL);
                BlockEntity be = world.m_7702_(target);
                if (be != null) {
                    if (info.f_74677_() != null) be.load(info.f_74677_());
                    transform.apply(be);
                }
                MountedItemStorage mounted = storage.getMountedItems().storages.get(info.f_74675_());
                if (mounted != null) mounted.unmount(world, state, target, be);
            }
        }
    }

    public Map<BlockPos, StructureBlockInfo> getBlocks() { return blocks; }

    public MountedStorageManager getStorage() { return storage; }
}
