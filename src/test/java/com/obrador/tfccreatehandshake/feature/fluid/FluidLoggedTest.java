/*
 * Tests that Create's fluid movers work on TFC barrel racks and aqueducts, which hold their fluid
 * as a block-state property. Open-ended pipe cases place a state at out through drain or fill and
 * let the pipe act on it. Hose pulley cases call the draining and filling behaviours of a bare
 * SmartBlockEntity directly. The schematicannon case places through BlockHelper. Each case is
 * repeated with its server config switch turned off through Host.with, and then the mover must
 * leave those blocks alone.
 */
package com.obrador.tfccreatehandshake.feature.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.content.fluids.OpenEndedPipe;
import com.simibubi.create.content.fluids.transfer.FluidDrainingBehaviour;
import com.simibubi.create.content.fluids.transfer.FluidDrainingBehaviour.FluidBlockType;
import com.simibubi.create.content.fluids.transfer.FluidFillingBehaviour;
import com.simibubi.create.content.fluids.transfer.FluidFillingBehaviour.SpaceType;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.utility.BlockHelper;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BarrelRackBlock;
import net.dries007.tfc.common.blocks.rock.AqueductBlock;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FluidLoggedTest {
    private static final Fluid WATER = Fluids.f_76193_, LAVA = Fluids.f_76195_;
    private final ServerLevel level = new ServerLevel();
    private final BlockPos out = new BlockPos(1, 64, 0);
    /**
     * The pipe sits one block west of out and faces east, so out is the space it drains from and
     * fills into.
     */
    private final OpenEndedPipe pipe = new OpenEndedPipe(level, out.m_121945_(Direction.WEST), Direction.EAST);

    @BeforeAll
    static void start() {
        Host.start();
    }

    private static BlockState rack(Fluid fluid) {
        // The fluid property is set from the fluid's key, or to the property's empty value when
        // the fluid has none; the tests pass Fluids.f_76191_ to get the state they treat as empty.
        return TFCBlocks.BARREL_RACK.get().m_49966_().m_61124_(BarrelRackBlock.FLUID, BarrelRackBlock.FLUID.keyForOrEmpty(fluid));
    }

    private static BlockState aqueduct(Fluid fluid) {
        return TFCBlocks.ROCK_BLOCKS.get(Rock.GABBRO).get(Rock.BlockType.AQUEDUCT).get().m_49966_().m_61124_(AqueductBlock.FLUID, AqueductBlock.FLUID.keyForOrEmpty(fluid));
    }

    /**
     * The state is placed at out before each call, so every call acts on a fresh block; false
     * makes the pipe carry the drain out rather than simulate it.
     */
    private FluidStack drain(BlockState state) {
        level.m_46597_(out, state);
        return pipe.removeFluidFromSpace(false);
    }

    private boolean fill(BlockState state, Fluid fluid) {
        level.m_46597_(out, state);
        return pipe.provideFluidToSpace(new FluidStack(fluid, 1000), false);
    }

    private static void assertStack(Fluid fluid, int amount, FluidStack stack) {
        assertSame(fluid, stack.getFluid());
        assertEquals(amount, stack.getAmount());
    }

    @Test
    void openPipesDrainAndFillTFCFluidLoggedBlocks() {
        level.m_46597_(out, rack(WATER));
        // A simulated drain reports 1000 of water but leaves the rack full.
        assertStack(WATER, 1000, pipe.removeFluidFromSpace(true));
        assertSame(rack(WATER), level.m_8055_(out));
        assertStack(WATER, 1000, drain(rack(WATER)));
        // Draining empties the rack's fluid property and schedules a fluid tick for water at out.
        assertSame(rack(Fluids.f_76191_), level.m_8055_(out));
        assertTrue(level.getFluidTicks().hasScheduledTick(out, WATER));
        assertStack(WATER, 1000, drain(aqueduct(WATER)));
        assertSame(aqueduct(Fluids.f_76191_), level.m_8055_(out));
        // Draining an aqueduct schedules a block tick for the aqueduct block instead.
        assertTrue(level.getBlockTicks().hasScheduledTick(out, aqueduct(WATER).m_60734_()));
        // Lava in an aqueduct is not drained, and the state is left as it was.
        assertTrue(drain(aqueduct(LAVA)).isEmpty());
        assertSame(aqueduct(LAVA), level.m_8055_(out));

        assertTrue(fill(rack(Fluids.f_76191_), WATER));
        assertSame(rack(WATER), level.m_8055_(out));
        // Lava is not accepted by a rack, and the empty rack is left unchanged.
        assertFalse(fill(rack(Fluids.f_76191_), LAVA));
        assertSame(rack(Fluids.f_76191_), level.m_8055_(out));

        // With the openPipe switch off, the pipe neither drains nor fills the rack.
        Host.with(AllConfigs.server().fluids.openPipe, false, () -> {
            assertTrue(drain(rack(WATER)).isEmpty());
            assertFalse(fill(rack(Fluids.f_76191_), WATER));
        });
    }

    @Test
    void riverWaterDrainedByAnOpenPipeIsWater() {
        // The TFC river water block, looked up by its registry id.
        Block river = BuiltInRegistries.f_256975_.get(new ResourceLocation("tfc", "fluid/river_water"));
        assertStack(WATER, 1000, drain(river.m_49966_()));
        // With turnRiverWaterIntoWater off, the drained fluid stays river water instead of
        // becoming water as on the line above.
        Host.with(AllConfigs.server().fluids.turnRiverWaterIntoWater, false, () -> assertStack(TFCFluids.RIVER_WATER.get(), 1000, drain(river.m_49966_())));
    }

    @Test
    void hosePulleysDrainAndFillTFCFluidLoggedBlocks() {
        BlockPos root = new BlockPos(0, 60, 0);
        // A bare anonymous SmartBlockEntity with a null type, five blocks above root, is added to
        // the level so the behaviours have an owner.
        SmartBlockEntity pulley = new SmartBlockEntity(null, root.offset(0, 5, 0), Blocks.f_50069_.m_49966_()) {
        };
        level.setBlockEntity(pulley);
        FluidDrainingBehaviour draining = new FluidDrainingBehaviour(pulley);
        FluidFillingBehaviour filling = new FluidFillingBehaviour(pulley);
        Fluid river = TFCFluids.RIVER_WATER.get();

        // A rack holding river water counts as a source and an empty rack does not; an aqueduct
        // holding water is not a pulley source either.
        assertEquals(FluidBlockType.SOURCE, draining.canPullFluidsFrom(rack(river), root));
        assertEquals(FluidBlockType.NONE, draining.canPullFluidsFrom(rack(Fluids.f_76191_), root));
        assertEquals(FluidBlockType.NONE, draining.canPullFluidsFrom(aqueduct(WATER), root));
        level.m_46597_(root, rack(river));
        // Pulling from root takes all 1000 of the river water and leaves the rack empty.
        assertStack(river, 1000, draining.pullNext(root, false));
        assertSame(rack(Fluids.f_76191_), level.m_8055_(root));

        // An empty rack is fillable with water; once filled it counts as filled for water and
        // blocks river water, a different fluid.
        assertEquals(SpaceType.FILLABLE, filling.getAtPos(level, root, WATER));
        assertTrue(filling.tryDeposit(WATER, root, false));
        assertSame(rack(WATER), level.m_8055_(root));
        assertEquals(SpaceType.FILLED, filling.getAtPos(level, root, WATER));
        assertEquals(SpaceType.BLOCKING, filling.getAtPos(level, root, river));

        // With hosePulley off, a river-water rack is no longer a source and an empty rack blocks
        // filling.
        Host.with(AllConfigs.server().fluids.hosePulley, false, () -> {
            assertEquals(FluidBlockType.NONE, draining.canPullFluidsFrom(rack(river), root));
            level.m_46597_(root, rack(Fluids.f_76191_));
            assertEquals(SpaceType.BLOCKING, filling.getAtPos(level, root, WATER));
        });
    }

    @Test
    void schematicannonPlacesTFCFluidLoggedBlocksEmpty() {
        // The schematicannon places the rack without the water in the requested state.
        BlockHelper.placeSchematicBlock(level, rack(WATER), out, new ItemStack(TFCBlocks.BARREL_RACK.get()), null);
        assertSame(rack(Fluids.f_76191_), level.m_8055_(out));
        // With the schematicannon switch off, the water in the requested state is kept.
        Host.with(AllConfigs.server().fluids.schematicannon, false, () -> {
            BlockHelper.placeSchematicBlock(level, rack(WATER), out, new ItemStack(TFCBlocks.BARREL_RACK.get()), null);
            assertSame(rack(WATER), level.m_8055_(out));
        });
    }
}
