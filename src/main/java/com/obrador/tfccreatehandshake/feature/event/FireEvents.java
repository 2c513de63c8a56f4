/*
 * Intercepts the fire-starting event on the Forge bus to redirect ignition for certain blocks.
 * registerAll must run once to attach onFireStart. The handler reads the level, position and state
 * from the event. It changes the world itself for candles, and for a basin or fluid tank sitting
 * on a charcoal forge, and cancels the event in those cases so no further fire handling happens.
 */
package com.obrador.tfccreatehandshake.feature.event;

import com.simibubi.create.AllBlocks;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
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

public class FireEvents {


    /**
     * Registers with the global Forge bus; calling this twice would attach the listener twice and
     * run the handler twice per event.
     */
    public static void registerAll() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener(FireEvents::onFireStart);
    }

    private static void onFireStart(StartFireEvent event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        Block block = state.m_60734_();
        // For candle blocks and candle cakes the event is cancelled even when the property is
        // already true, so lighting never falls through to default handling.
        if (block instanceof CandleBlock || block instanceof CandleCakeBlock) {
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                // Writes the state back with the boolean property set to true, using the immediate
                // update-all flags.
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), Block.UPDATE_ALL_IMMEDIATE);
            }
            event.setCanceled(true);
        } else if (state.m_60713_(AllBlocks.BASIN.get())
                || state.m_60713_(AllBlocks.FLUID_TANK.get())) {
            // Lighting a basin or tank lights the charcoal forge underneath it instead
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            // When anything other than a charcoal forge sits below, the event stays uncancelled
            // and proceeds normally.
            if (belowState.m_60713_(TFCBlocks.CHARCOAL_FORGE.get())) {
                if (level.m_7702_(below) instanceof CharcoalForgeBlockEntity cf) {
                    cf.light(belowState);
                }
                // Cancelled whenever the forge block is present, even if its block entity is not a
                // CharcoalForgeBlockEntity and nothing was lit.
                event.setCanceled(true);
            }

        }
    }
}
