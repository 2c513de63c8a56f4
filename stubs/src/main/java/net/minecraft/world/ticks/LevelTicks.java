// Stand-in for Minecraft 1.20.1's LevelTicks: the ticks scheduled in a level, by position and type.
package net.minecraft.world.ticks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class LevelTicks<T> {
    private final Map<BlockPos, Map<T, Integer>> scheduled = new HashMap<>();

    /** An earlier tick of the same type at the same position stays. */
    public void schedule(BlockPos pos, T type, int delay) {
        scheduled.computeIfAbsent(pos.m_7949_(), p -> new HashMap<>()).putIfAbsent(type, delay);
    }

    public boolean hasScheduledTick(BlockPos pos, T type) {
        return scheduled.getOrDefault(pos, Map.of()).containsKey(type);
    }
}
