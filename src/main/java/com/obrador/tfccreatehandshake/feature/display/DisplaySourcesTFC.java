/*
 * Registers eight display sources in Create's display source registry under the "tfc" namespace
 * and links each of them to every Create seat block. Create's death count source is also linked to
 * the thatch bed. The register calls run in static field initialisers when the class is first
 * loaded. Calling the empty registerSources forces that loading, and registerBlock reads those
 * fields, so the sources are in place before they are attached to blocks.
 */
package com.obrador.tfccreatehandshake.feature.display;

import com.obrador.tfccreatehandshake.feature.display.sources.TFCAnimalAgeDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCAnimalFamiliarityDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCAnimalGenderDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCAnimalSizeDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCEntityHealthDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCEntityMaxHealthDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCHorseJumpHeightDisplaySource;
import com.obrador.tfccreatehandshake.feature.display.sources.TFCHorseSpeedDisplaySource;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllDisplaySources;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DisplaySourcesTFC {
    // Animal Display Sources
    private static final DisplaySource ANIMAL_AGE = register("animal_age", new TFCAnimalAgeDisplaySource());
    private static final DisplaySource ANIMAL_FAMILIARITY = register("animal_familiarity", new TFCAnimalFamiliarityDisplaySource());
    private static final DisplaySource ANIMAL_GENDER = register("animal_gender", new TFCAnimalGenderDisplaySource());
    private static final DisplaySource ANIMAL_SIZE = register("animal_size", new TFCAnimalSizeDisplaySource());

    // Attribute Display Sources
    private static final DisplaySource ENTITY_HEALTH = register("entity_health", new TFCEntityHealthDisplaySource());
    private static final DisplaySource ENTITY_MAX_HEALTH = register("entity_max_health", new TFCEntityMaxHealthDisplaySource());

    // Horse Display Sources
    private static final DisplaySource HORSE_JUMP_STRENGTH = register("horse_jump_strength", new TFCHorseJumpHeightDisplaySource());
    private static final DisplaySource HORSE_MOVEMENT_SPEED = register("horse_movement_speed", new TFCHorseSpeedDisplaySource());

    private static DisplaySource register(String id, DisplaySource displaySource) {
        // Each id is paired with the "tfc" namespace; for example "entity_health" becomes
        // tfc:entity_health. The field keeps whatever Registry.m_122965_ returns, so reusing an id
        // here would register a second source under the same key.
        return Registry.m_122965_(CreateBuiltInRegistries.DISPLAY_SOURCE, ResourceLocation.fromNamespaceAndPath("tfc", id), displaySource);
    }

    /**
     * The body is empty because loading the class is enough to run the static register calls
     * above.
     */
    public static void registerSources() {
    }

    public static void registerBlock() {
        // block.get() resolves each entry of AllBlocks.SEATS, and every seat receives all eight
        // sources.
        AllBlocks.SEATS.forEach(block -> {
            // Animal Display Sources
            DisplaySource.BY_BLOCK.add(block.get(), ANIMAL_AGE);
            DisplaySource.BY_BLOCK.add(block.get(), ANIMAL_FAMILIARITY);
            DisplaySource.BY_BLOCK.add(block.get(), ANIMAL_GENDER);
            DisplaySource.BY_BLOCK.add(block.get(), ANIMAL_SIZE);

            // Attribute Display Sources
            DisplaySource.BY_BLOCK.add(block.get(), ENTITY_HEALTH);
            DisplaySource.BY_BLOCK.add(block.get(), ENTITY_MAX_HEALTH);

            // The horse sources are attached to seats in the same way as the animal and attribute
            // ones.
            DisplaySource.BY_BLOCK.add(block.get(), HORSE_JUMP_STRENGTH);
            DisplaySource.BY_BLOCK.add(block.get(), HORSE_MOVEMENT_SPEED);
        });

        // This sits outside the loop, so it is added once, only to the thatch bed.
        DisplaySource.BY_BLOCK.add(TFCBlocks.THATCH_BED.get(), AllDisplaySources.DEATH_COUNT.get());
    }
}
