/*
 * Swaps the block produced by fluid interactions for one computed by RockHelper.intoTFCRock. It
 * covers vanilla fluid placement and both kinds of Create pipe collision. Each handler first
 * checks its server config toggle and acts only on a ServerLevel, replacing the state held in the
 * event.
 */
package com.obrador.tfccreatehandshake.feature.event;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.RockHelper;
import com.simibubi.create.api.event.PipeCollisionEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class FluidEvents {


    public static void registerAll() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener(FluidEvents::onFluidPlaceBlock);
        bus.addListener(FluidEvents::onPipeFlowCollision);
        bus.addListener(FluidEvents::onPipeSpillCollision);
    }

    /**
     * The localizedTFCRock toggle governs this event, while both pipe events share the separate
     * pipeFluidCollision toggle.
     */
    private static void onFluidPlaceBlock(BlockEvent.FluidPlaceBlockEvent event) {
        if(AllConfigs.server().fluids.localizedTFCRock.get() && event.getLevel() instanceof ServerLevel level) {
            event.setNewState(RockHelper.intoTFCRock(level,event.getPos(),event.getNewState()));
        }
    }

    private static void onPipeFlowCollision(PipeCollisionEvent.Flow event) {
        // A null collision state is skipped, so intoTFCRock never receives one from this handler.
        if(AllConfigs.server().fluids.pipeFluidCollision.get() && event.getLevel() instanceof ServerLevel level && event.getState() != null) {
            event.setState(RockHelper.intoTFCRock(level,event.getPos(),event.getState()));

        }
    }

    /**
     * Same gating and replacement as onPipeFlowCollision, applied to the spill variant.
     */
    public static void onPipeSpillCollision(PipeCollisionEvent.Spill event) {
        if(AllConfigs.server().fluids.pipeFluidCollision.get() && event.getLevel() instanceof ServerLevel level && event.getState() != null) {
            event.setState(RockHelper.intoTFCRock(level,event.getPos(),event.getState()));
        }
    }
}
