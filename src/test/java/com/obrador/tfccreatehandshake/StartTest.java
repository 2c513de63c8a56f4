/*
 * Checks that starting the mod through Host fills Create's registries and Forge's event bus with
 * the expected TFC entries, that every listed mixin applies, and that the mod builds a single
 * COMMON config with the expected options. Host.start loads the mod only on its first call and
 * returns the same context after that. So every test can call it, and all of them read the same
 * global registries and config. The assertions compare exact sets and lists, so adding, renaming
 * or reordering a registration in the mod means updating the matching expectation here.
 */
package com.obrador.tfccreatehandshake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllDisplaySources;
import com.simibubi.create.AllDisplayTargets;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.api.contraption.BlockMovementChecks;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.transformable.MovedBlockTransformerRegistries;
import com.simibubi.create.api.event.PipeCollisionEvent;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.api.schematic.nbt.SafeNbtWriterRegistry;
import com.simibubi.create.api.schematic.requirement.SchematicRequirementRegistries;
import com.simibubi.create.api.schematic.state.SchematicStateFilterRegistry;
import com.simibubi.create.content.contraptions.wrench.RadialWrenchMenu;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import standin.loader.MixinAgent;

class StartTest {

    /**
     * Keeps only keys in the "tfc" namespace and collects their paths. The TreeSet sorts them, but
     * assertEquals against Set.of compares contents only, so order plays no part.
     */
    private static Set<String> tfcIds(Registry<?> registry) {
        Set<String> ids = new TreeSet<>();
        registry.keySet().stream().filter(id -> id.getNamespace().equals("tfc")).forEach(id -> ids.add(id.getPath()));
        return ids;
    }

    @Test
    void startRegistersEveryPartWithItsHosts() {
        Host.start();
        // Each registry must hold exactly these tfc ids, with nothing missing and nothing extra.
        assertEquals(Set.of("charcoal_forge", "crucible", "firepits"), tfcIds(CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE));
        assertEquals(Set.of("is_food_trait", "is_forging_bonus", "melts_into", "gives_food_nutrient"), tfcIds(CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE));
        // Eight display source ids are listed here; the seat check further down also expects eight
        // sources for each seat.
        assertEquals(Set.of("animal_age", "animal_familiarity", "animal_gender", "animal_size", "entity_health", "entity_max_health",
                "horse_jump_strength", "horse_movement_speed"), tfcIds(CreateBuiltInRegistries.DISPLAY_SOURCE));
        assertEquals(Set.of("chest"), tfcIds(CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE));
        assertEquals(Set.of("place_block_on_ground"), tfcIds(CreateBuiltInRegistries.POTATO_PROJECTILE_BLOCK_HIT_ACTION));

        // Common setup's enqueued registrations.
        assertTrue(BlockMovementChecks.isBrittle(TFCBlocks.THATCH_BED.get().m_49966_()));
        // Moved-block transformers are looked up by block, and moved-block-entity transformers by
        // block entity type, so each lookup uses the matching kind of key.
        assertNotNull(MovedBlockTransformerRegistries.BLOCK_TRANSFORMERS.get(TFCBlocks.STEEL_PIPE.get()));
        assertNotNull(MovedBlockTransformerRegistries.BLOCK_ENTITY_TRANSFORMERS.get(TFCBlockEntities.SHEET_PILE.get()));
        assertNotNull(SchematicRequirementRegistries.BLOCKS.get(TFCBlocks.ROCK_BLOCKS.get(Rock.GABBRO).get(Rock.BlockType.LOOSE).get()));
        assertNotNull(SchematicStateFilterRegistry.REGISTRY.get(TFCBlocks.BLOOMERY.get()));
        assertNotNull(SafeNbtWriterRegistry.REGISTRY.get(TFCBlockEntities.LOG_PILE.get()));
        assertNotNull(BoilerHeater.REGISTRY.get(TFCBlocks.GRILL.get()));
        // Comparing Lists pins order as well as content. The bus must list exactly these four
        // event types in this order, so a new subscription or a change in registration order fails
        // here.
        assertEquals(List.of(StartFireEvent.class, BlockEvent.FluidPlaceBlockEvent.class, PipeCollisionEvent.Flow.class, PipeCollisionEvent.Spill.class),
                MinecraftForge.EVENT_BUS.getListenerTypes());

        // Load complete.
        AllBlocks.SEATS.forEach(seat -> assertEquals(8, DisplaySource.BY_BLOCK.get(seat.get()).size()));
        // The thatch bed must map to a list holding only Create's death count source, so no TFC
        // source may be attached to it.
        assertEquals(List.of(AllDisplaySources.DEATH_COUNT.get()), DisplaySource.BY_BLOCK.get(TFCBlocks.THATCH_BED.get()));
        assertSame(AllDisplayTargets.LECTERN.get(), DisplayTarget.BY_BLOCK_ENTITY.get(TFCBlockEntities.LECTERN.get()));
        // The chest and trapped chest of every wood must resolve to the same instance registered
        // as tfc:chest; assertSame checks identity, not equality.
        for (Wood wood : Wood.values())
            for (Wood.BlockType type : List.of(Wood.BlockType.CHEST, Wood.BlockType.TRAPPED_CHEST))
                assertSame(CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE.get(new ResourceLocation("tfc", "chest")),
                        MountedItemStorageType.REGISTRY.get(TFCBlocks.WOODS.get(wood).get(type).get()));
        // Building the wrench menu for an oak barrel must succeed and offer the barrel's FACING
        // property; orElseThrow fails the test when no menu is built.
        assertTrue(RadialWrenchMenu.tryCreateFor(TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.BARREL).get().m_49966_(), BlockPos.ZERO, new ServerLevel())
                .orElseThrow().getProperties().containsKey(BarrelBlock.FACING));
    }

    @Test
    void everyListedMixinApplies() {
        // audit runs first, so the unapplied list and the failures cover every listed mixin. The
        // count of 27 must be updated whenever a mixin is added to or removed from the list.
        MixinAgent.audit();
        assertEquals(27, MixinAgent.listedMixins().size());
        assertEquals(List.of(), MixinAgent.unappliedMixins());
        assertEquals(List.of(), MixinAgent.FAILURES);
    }

    @Test
    void configIsTheCommonConfigWithEveryOptionOnInFieldOrderSections() {
        // The config is read at index 0 before the size check; both calls to Host.start return the
        // same loading context.
        ModConfig config = Host.start().getConfigs().get(0);
        assertEquals(1, Host.start().getConfigs().size());
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertEquals("common", AllConfigs.server().getName());
        assertSame(AllConfigs.server().specification, config.getSpec());
        // Each path is the section names and the option name joined with dots, in the spec's value
        // order. The expected list pins which options exist and their order within each section,
        // for example "fluids.cobblegen.pipeFluidCollision".
        List<String> paths = AllConfigs.server().specification.getValues().stream().map(v -> String.join(".", v.getPath())).toList();
        assertEquals(List.of("fluids.turnRiverWaterIntoWater", "fluids.cobblegen.pipeFluidCollision", "fluids.cobblegen.localizedTFCRock",
                "fluids.tfcFluidLogged.hosePulley", "fluids.tfcFluidLogged.openPipe", "fluids.tfcFluidLogged.contraption",
                "fluids.tfcFluidLogged.schematicannon", "heat.tfcHeatSources", "heat.jeiHeatDisplay",
                "deployer.tfcInteractions", "deployer.tfcIgniteExtinguish", "deployer.hydratePlayers",
                "schematicannon.printableLogPile", "schematicannon.printableCharcoalForge", "schematicannon.printableFirePits"), paths);
        // Every option's default must be true, so adding an option with a false default breaks
        // this test.
        for (ForgeConfigSpec.ConfigValue<?> value : AllConfigs.server().specification.getValues()) assertEquals(true, value.getDefault());
    }
}
