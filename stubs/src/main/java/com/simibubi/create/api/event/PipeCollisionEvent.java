// Stand-in for Create's PipeCollisionEvent: posted on the Forge bus when two fluids meet in pipes (Flow) or a pipe spills
// into a fluid in the world (Spill); the listeners may change the block the meeting makes, or make it none (null).
package com.simibubi.create.api.event;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class PipeCollisionEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    @Nullable
    private BlockState state;

    protected PipeCollisionEvent(Level level, BlockPos pos, @Nullable BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    @Nullable
    public BlockState getState() { return state; }

    public void setState(@Nullable BlockState state) { this.state = state; }

    public static class Flow extends PipeCollisionEvent {
        public Flow(Level level, BlockPos pos, @Nullable BlockState state) { super(level, pos, state); }
    }

    public static class Spill extends PipeCollisionEvent {
        public Spill(Level level, BlockPos pos, @Nullable BlockState state) { super(level, pos, state); }
    }
}
