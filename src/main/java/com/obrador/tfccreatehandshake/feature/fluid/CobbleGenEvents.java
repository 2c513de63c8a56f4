/*
 * Hooks fluid placement and Create pipe fluid collisions so that the block each one produces is
 * passed through RockHelper.intoTFCRock and written back to the event. registerAll must run once
 * to attach the three listeners to the Forge event bus. Each handler first checks a server config
 * toggle and acts only in a ServerLevel, so client-side events keep their original block.
 */
package com.obrador.tfccreatehandshake.feature.fluid;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.RockHelper;
import com.simibubi.create.api.event.PipeCollisionEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class CobbleGenEvents {
    public static void registerAll() {
        IEventBus eventBus = MinecraftForge.EVENT_BUS;
        // 液体变固体
        eventBus.addListener(CobbleGenEvents::onFluidPlaceBlock);
        // 机械管道里的流体交互
        eventBus.addListener(CobbleGenEvents::onPipeFlowCollision);
        eventBus.addListener(CobbleGenEvents::onPipeSpillCollision);
    }

    private static void onFluidPlaceBlock(BlockEvent.FluidPlaceBlockEvent event) {
        // World fluid placement uses the localizedTFCRock toggle, while both pipe handlers share
        // pipeFluidCollision, so each can be turned off separately.
        if (AllConfigs.server().fluids.localizedTFCRock.get()) {
            if (event.getLevel() instanceof ServerLevel level) {
                var state = RockHelper.intoTFCRock(level, event.getPos(), event.getNewState());
                event.setNewState(state);
            }
        }
    }

    private static void onPipeFlowCollision(PipeCollisionEvent.Flow event) {
        if (AllConfigs.server().fluids.pipeFluidCollision.get()) {
            if (event.getLevel() instanceof ServerLevel level) {
                var state = event.getState();
                // A null state means the collision produced no block, so conversion is skipped and
                // no null reaches the helper.
                if (state != null) {
                    state = RockHelper.intoTFCRock(level, event.getPos(), state);
                    event.setState(state);
                }
            }
        }
    }

    /**
     * Spill collisions get the same null check and conversion as pipe flow collisions.
     */
    public static void onPipeSpillCollision(PipeCollisionEvent.Spill event) {
        if (AllConfigs.server().fluids.pipeFluidCollision.get()) {
            if (event.getLevel() instanceof ServerLevel level) {
                var state = event.getState();
                if (state != null) {
                    state = RockHelper.intoTFCRock(level, event.getPos(), state);
                    event.setState(state);
                }
            }
        }
    }


}
