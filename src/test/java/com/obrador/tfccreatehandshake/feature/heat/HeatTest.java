/*
 * Checks TerraFirmaCraft heat devices (charcoal forge, firepit, pot and grill) as heat sources for
 * Create. It covers four things: the heat a boiler finds, the heat level a basin above reads, the
 * block updates a device sends when its heat level changes, and what the JEI blaze burner
 * animation draws. device places a block at pos and writes its block entity's temperature through
 * the mod's accessor mixins, so no fuel has to burn to reach a temperature. The level records
 * every position passed to markAndNotifyBlock in notified. Each Host.with call gives a server
 * config option false and checks the result without the TFC link.
 */
package com.obrador.tfccreatehandshake.feature.heat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.mixin.accessor.AbstractFirepitBlockEntityAccessor;
import com.obrador.tfccreatehandshake.mixin.accessor.CharcoalForgeBlockEntityAccessor;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.compat.jei.category.animations.AnimatedBlazeBurner;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HeatTest {
    /**
     * A new list for each test, since JUnit makes a new instance for every test method.
     */
    private final List<BlockPos> notified = new ArrayList<>();
    private final ServerLevel level = new ServerLevel() {
        @Override
        public void markAndNotifyBlock(BlockPos pos, LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
            // Records the position, then still calls super so the block change itself goes
            // through.
            notified.add(pos);
            super.markAndNotifyBlock(pos, chunk, oldState, newState, flags, recursionLeft);
        }
    };
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        Host.start();
    }

    /** The device placed at pos, at the temperature. */
    private void device(Level level, BlockState state, float temperature) {
        level.m_46597_(pos, state);
        // Only the charcoal forge uses its own accessor. Every other device goes through the
        // firepit accessor.
        if (level.m_7702_(pos) instanceof CharcoalForgeBlockEntity forge) ((CharcoalForgeBlockEntityAccessor) forge).tfccreatehandshake$setTemperature(temperature);
        else ((AbstractFirepitBlockEntityAccessor) level.m_7702_(pos)).tfccreatehandshake$setTemperature(temperature);
    }

    private float boilerHeat() {
        // Asks Create's BoilerHeater for the heat at pos, passing the state found there.
        return BoilerHeater.findHeat(level, pos, level.m_8055_(pos));
    }

    @Test
    void boilersTakeHeatFromTFCDevices() {
        for (Block block : List.of(TFCBlocks.CHARCOAL_FORGE.get(), TFCBlocks.FIREPIT.get(), TFCBlocks.POT.get(), TFCBlocks.GRILL.get())) {
            // Expected boiler heat by temperature: 79 gives -1 and 80 gives 0; 929 gives 0 and 930
            // gives 1; 1600 gives 2. So the steps begin at 80 and at 930. The unspecified order of
            // Map.of does not matter, because each entry sets its own temperature.
            for (Map.Entry<Float, Float> heat : Map.of(79f, -1f, 80f, 0f, 929f, 0f, 930f, 1f, 1600f, 2f).entrySet()) {
                device(level, block.m_49966_(), heat.getKey());
                assertEquals(heat.getValue(), boilerHeat(), block + " at " + heat.getKey());
            }
            // With tfcHeatSources false, the device gives no heat (-1) whatever temperature the
            // loop left it at.
            Host.with(AllConfigs.server().tfcHeatSources, false, () -> assertEquals(-1, boilerHeat()));
            // After m_46747_ at pos, no heat is found either.
            level.m_46747_(pos);
            assertEquals(-1, boilerHeat());
        }
    }

    private HeatLevel basinHeat() {
        // Places a basin one block above pos and returns the heat level its block entity reports.
        level.m_46597_(pos.m_7494_(), AllBlocks.BASIN.get().m_49966_());
        return ((BasinBlockEntity) level.m_7702_(pos.m_7494_())).getHeatLevel();
    }

    @Test
    void basinsTakeTheirHeatLevelFromTFCDevicesBelow() {
        // A charcoal forge at 1000 is expected to read as KINDLED. With tfcHeatSources false, it
        // reads as NONE.
        device(level, TFCBlocks.CHARCOAL_FORGE.get().m_49966_(), 1000);
        assertEquals(HeatLevel.KINDLED, basinHeat());
        Host.with(AllConfigs.server().tfcHeatSources, false, () -> assertEquals(HeatLevel.NONE, basinHeat()));
        // A firepit at 600 reads as FADING.
        device(level, TFCBlocks.FIREPIT.get().m_49966_(), 600);
        assertEquals(HeatLevel.FADING, basinHeat());
        level.m_46747_(pos);
        assertEquals(HeatLevel.NONE, basinHeat());
        // A Create blaze burner set to SEETHING still passes its own level to the basin.
        level.m_46597_(pos, AllBlocks.BLAZE_BURNER.get().m_49966_().m_61124_(BlazeBurnerBlock.HEAT_LEVEL, HeatLevel.SEETHING));
        assertEquals(HeatLevel.SEETHING, basinHeat());
    }

    @Test
    void devicesNotifyTheirNeighboursWhenTheirHeatLevelChanges() {
        // A lit firepit at 79, just below the 80 where the boiler table starts giving heat.
        device(level, TFCBlocks.FIREPIT.get().m_49966_().m_61124_(FirepitBlock.LIT, true), 79);
        AbstractFirepitBlockEntity<?> firepit = (AbstractFirepitBlockEntity<?>) level.m_7702_(pos);
        firepit.burn(1000);
        // burn(1000) and one tick are expected to notify pos exactly once. The second tick adds
        // nothing while the heat level stays the same.
        AbstractFirepitBlockEntity.serverTick(level, pos, level.m_8055_(pos), firepit);
        assertEquals(List.of(pos), notified);
        AbstractFirepitBlockEntity.serverTick(level, pos, level.m_8055_(pos), firepit);
        assertEquals(List.of(pos), notified);

        // A charcoal forge with HEAT 2, also starting at 79.
        device(level, TFCBlocks.CHARCOAL_FORGE.get().m_49966_().m_61124_(CharcoalForgeBlock.HEAT, 2), 79);
        CharcoalForgeBlockEntity forge = (CharcoalForgeBlockEntity) level.m_7702_(pos);
        forge.burn(1000);
        // With tfcHeatSources false, this tick sends no notification, so the count stays at 1.
        Host.with(AllConfigs.server().tfcHeatSources, false, () -> CharcoalForgeBlockEntity.serverTick(level, pos, level.m_8055_(pos), forge));
        assertEquals(1, notified.size());
        ((CharcoalForgeBlockEntityAccessor) forge).tfccreatehandshake$setTemperature(79);
        // The temperature is set back to 79 first. With the option on, this tick is then expected
        // to notify once more.
        CharcoalForgeBlockEntity.serverTick(level, pos, level.m_8055_(pos), forge);
        assertEquals(2, notified.size());

        Level client = Host.clientLevel();
        device(client, TFCBlocks.FIREPIT.get().m_49966_().m_61124_(FirepitBlock.LIT, true), 79);
        ((AbstractFirepitBlockEntity<?>) client.m_7702_(pos)).burn(1000);
        // Ticking a lit firepit in the client level adds no notification, so the count stays at 2.
        AbstractFirepitBlockEntity.serverTick(client, pos, client.m_8055_(pos), (AbstractFirepitBlockEntity<?>) client.m_7702_(pos));
        assertEquals(2, notified.size());
    }

    @Test
    void jeiHeatedRecipesShowTheCharcoalForge() {
        GuiGraphics graphics = new GuiGraphics();
        // Three draws of a SEETHING burner. The first is expected to draw a charcoal forge with
        // HEAT 2. The draws with jeiHeatDisplay or tfcHeatSources false draw the blaze burner
        // itself.
        new AnimatedBlazeBurner().withHeat(HeatLevel.SEETHING).draw(graphics, 0, 0);
        Host.with(AllConfigs.server().jeiHeatDisplay, false, () -> new AnimatedBlazeBurner().withHeat(HeatLevel.SEETHING).draw(graphics, 0, 0));
        Host.with(AllConfigs.server().tfcHeatSources, false, () -> new AnimatedBlazeBurner().withHeat(HeatLevel.SEETHING).draw(graphics, 0, 0));
        BlockState burner = AllBlocks.BLAZE_BURNER.get().m_49966_().m_61124_(BlazeBurnerBlock.HEAT_LEVEL, HeatLevel.SEETHING);
        assertEquals(List.of(TFCBlocks.CHARCOAL_FORGE.get().m_49966_().m_61124_(CharcoalForgeBlock.HEAT, 2), burner, burner), graphics.getDrawnBlocks());
        // A depth of 1 means the pose stack is back to its base entry, so each draw pops every
        // pose it pushes.
        assertEquals(1, graphics.m_280168_().depth());
    }
}
