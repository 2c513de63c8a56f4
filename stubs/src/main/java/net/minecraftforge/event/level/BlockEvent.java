// Stand-in for Forge's BlockEvent and its FluidPlaceBlockEvent, which lets listeners change what a fluid places.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public LevelAccessor getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }

    public static class FluidPlaceBlockEvent extends BlockEvent {
        private BlockState newState;

        public FluidPlaceBlockEvent(LevelAccessor level, BlockPos pos, BlockPos liquidPos, BlockState state) {
            // liquidPos is dropped; Forge's event keeps it for getLiquidPos.
            super(level, pos, level.m_8055_(pos));
            this.newState = state;
        }

        public BlockState getNewState() { return newState; }

        public void setNewState(BlockState state) { this.newState = state; }
    }
}
