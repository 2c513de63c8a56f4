/*
 * Lets candles and candle cakes be lit by the fire-starting event without the usual fire handling.
 * registerAll attaches the listener to the Forge event bus. After that, every StartFireEvent
 * reaches onFireStart, which lights a candle by setting its state property directly and then
 * cancels the event.
 */
package com.obrador.tfccreatehandshake.tfc;

import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public class TFCEvents {

    /**
     * Each call adds one more listener to the global Forge bus.
     */
    public static void registerAll() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener(TFCEvents::onFireStart);
    }

    private static void onFireStart(StartFireEvent event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        // Only the block type decides the branch. Anything that is not a candle or candle cake
        // passes through uncancelled.
        Block block = state.m_60734_();

        // Allow any candle to be lit without flammability
        if (block instanceof CandleBlock || block instanceof CandleCakeBlock) {

            // The candle will be lit by this function
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                // The state is written only when the property is false, which avoids a redundant
                // block update. UPDATE_ALL_IMMEDIATE combines the neighbour, client and immediate
                // update flags.
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), Block.UPDATE_ALL_IMMEDIATE);
            }

            // Prevent the candle from being destroyed
            event.setCanceled(true);
        }
    }

}
