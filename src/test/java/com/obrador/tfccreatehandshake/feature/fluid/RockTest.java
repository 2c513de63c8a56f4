/*
 * Checks that rock formed where fluids meet becomes TerraFirmaCraft hardened rock, through three
 * paths: the Forge fluid-place event, Create's pipe flow and spill collisions, and Create's drill
 * cobble generator. Two levels are compared. plain has no TFC chunk generator. In tfc, the chunk
 * data gives basalt unless a test sets another rock at a position. JUnit builds new fields for
 * every test method, so rock set in one test is not seen by another. Each test also checks the
 * result when a server config option is given false through Host.with.
 */
package com.obrador.tfccreatehandshake.feature.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.content.fluids.FluidReactions;
import com.simibubi.create.content.kinetics.drill.CobbleGenOptimisation;

import java.util.List;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.world.TFCChunkGenerator;
import net.dries007.tfc.world.chunkdata.ChunkDataProvider;
import net.dries007.tfc.world.settings.RockSettings;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.ForgeEventFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RockTest {
    /**
     * Static fields are set when the class loads, which is before start runs. Each holds the exact
     * hardened block instance, so the tests can compare with assertSame.
     */
    private static final Block RHYOLITE = hardened(Rock.RHYOLITE), GABBRO = hardened(Rock.GABBRO), BASALT = hardened(Rock.BASALT);
    private final ServerLevel plain = new ServerLevel();
    /** A TFC world whose chunks are basalt, but for one gabbro column. */
    private final ServerLevel tfc = new ServerLevel(new TFCChunkGenerator(new ChunkDataProvider(new RockSettings(BASALT))));
    private final BlockPos pos = new BlockPos(3, 64, 5);

    /**
     * JUnit runs this once before any test. It must be static under JUnit's default per-method
     * lifecycle.
     */
    @BeforeAll
    static void start() {
        Host.start();
    }

    private static Block hardened(Rock rock) {
        return TFCBlocks.ROCK_BLOCKS.get(rock).get(Rock.BlockType.HARDENED).get();
    }

    /** What a fluid places, once the Forge bus listeners have seen it. */
    private static Block fluidPlaces(Level level, Block block) {
        // Fires the event for a block placed at (3, 64, 5), the same spot as pos, with the fluid
        // one block above. It returns the block of the state the listeners leave.
        return ForgeEventFactory.fireFluidPlaceBlockEvent(level, new BlockPos(3, 64, 5), new BlockPos(3, 65, 5), block.m_49966_()).m_60734_();
    }

    @Test
    void fluidsMakeTFCRockLocalToTheChunk() {
        ((TFCChunkGenerator) tfc.m_7726_().m_8481_()).chunkDataProvider().get(tfc, pos).getRockData().setRock(pos, new RockSettings(GABBRO));
        // In the plain level, the first three blocks become rhyolite, gabbro and basalt, and the
        // last two come back unchanged.
        assertEquals(List.of(RHYOLITE, GABBRO, BASALT, Blocks.f_50080_, Blocks.f_50715_),
                List.of(Blocks.f_50652_, Blocks.f_50069_, Blocks.f_50137_, Blocks.f_50080_, Blocks.f_50715_).stream().map(b -> fluidPlaces(plain, b)).toList());
        // After setRock, pos in the tfc level holds gabbro. So the block that gives rhyolite in
        // the plain level gives gabbro here.
        assertSame(GABBRO, fluidPlaces(tfc, Blocks.f_50652_));
        // The block is placed one step along x from the gabbro position, with the fluid at pos.
        // The block that passes unchanged in the plain level turns into basalt here, so the rock
        // comes from the placement position and not from the fluid's.
        assertSame(BASALT, ForgeEventFactory.fireFluidPlaceBlockEvent(tfc, pos.offset(1, 0, 0), pos, Blocks.f_50080_.m_49966_()).m_60734_());
        // In the client level, no conversion is expected.
        assertSame(Blocks.f_50652_, fluidPlaces(Host.clientLevel(), Blocks.f_50652_));
        // With localizedTFCRock false, the tfc level leaves the block unchanged instead of giving
        // the plain level's rhyolite.
        Host.with(AllConfigs.server().fluids.localizedTFCRock, false, () -> assertSame(Blocks.f_50652_, fluidPlaces(tfc, Blocks.f_50652_)));
    }

    @Test
    void pipeCollisionsMakeTFCRock() {
        // The fields are fresh in this test, so the whole tfc level is basalt and this flow
        // collision at pos places basalt.
        FluidReactions.handlePipeFlowCollision(tfc, pos, Fluids.f_76193_, Fluids.f_76195_);
        assertSame(BASALT, tfc.m_8055_(pos).m_60734_());
        // The spill swaps the two fluids and passes the second one through m_76145_. In the plain
        // level it places gabbro.
        FluidReactions.handlePipeSpillCollision(plain, pos, Fluids.f_76195_, Fluids.f_76193_.m_76145_());
        assertSame(GABBRO, plain.m_8055_(pos).m_60734_());
        // A fluid meeting itself is expected to leave the position above empty.
        FluidReactions.handlePipeFlowCollision(plain, pos.m_7494_(), Fluids.f_76193_, Fluids.f_76193_);
        assertTrue(plain.m_8055_(pos.m_7494_()).m_60795_());
        // With localizedTFCRock false, the tfc level gives rhyolite instead of its local basalt.
        Host.with(AllConfigs.server().fluids.localizedTFCRock, false, () -> {
            FluidReactions.handlePipeFlowCollision(tfc, pos.m_7494_(), Fluids.f_76193_, Fluids.f_76195_);
            assertSame(RHYOLITE, tfc.m_8055_(pos.m_7494_()).m_60734_());
        });
        // With pipeFluidCollision false, a spill in the plain level places the vanilla block
        // f_50080_ instead of a TFC rock.
        Host.with(AllConfigs.server().fluids.pipeFluidCollision, false, () -> {
            FluidReactions.handlePipeSpillCollision(plain, pos.m_7495_(), Fluids.f_76193_, Fluids.f_76195_.m_76145_());
            assertSame(Blocks.f_50080_, plain.m_8055_(pos.m_7495_()).m_60734_());
        });
    }

    @Test
    void drillCobbleGeneratorsGiveTheLocalRock() {
        // A cobble generator configuration built from the water and lava block states.
        var meeting = new CobbleGenOptimisation.CobbleGenBlockConfiguration(List.of(Blocks.WATER.m_49966_(), Blocks.LAVA.m_49966_()));
        // In the tfc level, determineOutput gives the local basalt. With localizedTFCRock false,
        // it gives f_50652_ instead.
        assertSame(BASALT, CobbleGenOptimisation.determineOutput(tfc, pos, meeting).m_60734_());
        Host.with(AllConfigs.server().fluids.localizedTFCRock, false,
                () -> assertSame(Blocks.f_50652_, CobbleGenOptimisation.determineOutput(tfc, pos, meeting).m_60734_()));
    }
}
