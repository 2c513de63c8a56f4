// Stand-in for Create's FluidManipulationBehaviour: the part of a hose pulley that searches the fluid body below it.
package com.simibubi.create.content.fluids.transfer;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public abstract class FluidManipulationBehaviour {
    public static final int SEARCH_LIMIT = 1024;

    protected final SmartBlockEntity blockEntity;

    public FluidManipulationBehaviour(SmartBlockEntity be) { this.blockEntity = be; }

    /** The positions reached from root, nearest first, going down and sideways through positions the test accepts. */
    protected List<BlockPos> search(BlockPos root, Predicate<BlockPos> passable) {
        List<BlockPos> found = new ArrayList<>();
        Deque<BlockPos> frontier = new ArrayDeque<>(List.of(root));
        Set<BlockPos> visited = new HashSet<>(List.of(root));
        while (!frontier.isEmpty() && found.size() < SEARCH_LIMIT) {
            BlockPos pos = frontier.poll();
            if (!passable.test(pos)) continue;
            found.add(pos);
            for (Direction direction : Direction.values())
                if (direction != Direction.UP && visited.add(pos.m_121945_(direction))) frontier.add(pos.m_121945_(direction));
        }
        return found;
    }
}
