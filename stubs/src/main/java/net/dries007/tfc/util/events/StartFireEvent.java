// Stand-in for TFC's StartFireEvent: posted on the Forge bus when a fire is started at a block; cancelable.
package net.dries007.tfc.util.events;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class StartFireEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public StartFireEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    /** Posts the event; true when a listener cancelled it (it handled the fire itself, or refused it). */
    public static boolean startFire(Level level, BlockPos pos, BlockState state) {
        return MinecraftForge.EVENT_BUS.post(new StartFireEvent(level, pos, state));
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }
}
