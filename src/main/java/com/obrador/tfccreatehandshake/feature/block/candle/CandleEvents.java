/*
 * Listens for TFC's StartFireEvent and, when it targets a vanilla candle or candle cake, sets that
 * state's f_61443_ property to true and cancels the event. registerAll() must be called once to
 * add the listener to the Forge event bus.
 */
package com.obrador.tfccreatehandshake.feature.block.candle;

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

public class CandleEvents {
    public static void registerAll() {
        IEventBus bus = MinecraftForge.EVENT_BUS;

        bus.addListener(CandleEvents::onFireStart);
    }

    private static void onFireStart(StartFireEvent event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Block block = state.m_60734_();
        // Other blocks fall through untouched, and their event stays uncanceled.
        if (block instanceof CandleBlock || block instanceof CandleCakeBlock) {
            if (!state.m_61143_(BlockStateProperties.f_61443_))
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), Block.UPDATE_ALL_IMMEDIATE);
            // Canceled for every candle or candle cake, including ones whose f_61443_ was already
            // true and needed no update.
            event.setCanceled(true);
        }
    }
}
