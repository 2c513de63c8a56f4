/*
 * Checks how the mod answers TFC's start-fire event. Fire on a TFC candle or candle cake is
 * cancelled and lights the block instead of burning it. Fire on a Create basin or fluid tank is
 * cancelled and raises the heat of a charcoal forge beneath it. Other blocks, and a vessel with no
 * forge below, let the fire go ahead.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.simibubi.create.AllBlocks;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FireTest {
    private final ServerLevel level = new ServerLevel();
    /**
     * At y 65, so the forge placed below it sits at y 64.
     */
    private final BlockPos pos = new BlockPos(0, 65, 0);

    @BeforeAll
    static void start() {
        Host.start();
    }

    /** TFC starts a fire at the block; true when a listener cancelled it. */
    private boolean startFire(BlockState state) {
        // The state is placed first and then read back, so the event sees what the level actually
        // holds.
        level.m_46597_(pos, state);
        return StartFireEvent.startFire(level, pos, level.m_8055_(pos));
    }

    @Test
    void fireOnACandleLightsItInsteadOfBurning() {
        for (Block candle : new Block[] {TFCBlocks.CANDLE.get(), TFCBlocks.CANDLE_CAKE.get()}) {
            // With the boolean property set false, the fire is cancelled and the placed state has
            // the property true afterwards.
            assertTrue(startFire(candle.m_49966_().m_61124_(BlockStateProperties.f_61443_, false)));
            assertTrue(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61443_));
            BlockState lit = level.m_8055_(pos);
            // A candle already in that state still cancels the fire, and the level keeps the very
            // same state instance.
            assertTrue(startFire(lit));
            assertSame(lit, level.m_8055_(pos));
        }
        // A block of another kind does not cancel the fire.
        assertFalse(startFire(Blocks.f_50069_.m_49966_()));
    }

    @Test
    void fireOnABasinOrTankLightsTheCharcoalForgeBelow() {
        for (Block vessel : new Block[] {AllBlocks.BASIN.get(), AllBlocks.FLUID_TANK.get()}) {
            level.m_46597_(pos.m_7495_(), TFCBlocks.CHARCOAL_FORGE.get().m_49966_());
            assertTrue(startFire(vessel.m_49966_()));
            // A HEAT of 2 on the forge shows the fire reached it through the vessel.
            assertEquals(2, level.m_8055_(pos.m_7495_()).m_61143_(CharcoalForgeBlock.HEAT));
            // Once the forge is replaced by another block, fire on the vessel is no longer
            // cancelled.
            level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
            assertFalse(startFire(vessel.m_49966_()));
        }
    }
}
