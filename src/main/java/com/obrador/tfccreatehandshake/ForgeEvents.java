package com.obrador.tfccreatehandshake;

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

public class ForgeEvents {
    /**
     * Registers all Forge Events
     */
    public static void registerAll() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        // The listener's parameter type selects the event, so only StartFireEvent instances reach
        // onFireStart.
        bus.addListener(ForgeEvents::onFireStart);
    }

    /**
     * Lights candles and candle cakes directly when a fire is started on them, and cancels the fire start
     * @param event The event - cancelled when the target is a candle or candle cake
     */
    private static void onFireStart(StartFireEvent event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Block block = state.m_60734_();
        // Only candles and candle cakes are handled here; any other target keeps the normal fire
        // start.
        if (block instanceof CandleBlock || block instanceof CandleCakeBlock) {
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                // Sets the block state to its lit variant
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), Block.UPDATE_ALL_IMMEDIATE);
            }
            // Cancelled even when the block was already lit, so a fire start on a candle never
            // goes ahead either way.
            event.setCanceled(true);
        }
    }
}
