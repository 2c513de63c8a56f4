/*
 * Checks that the radar icon key from RadarIconDefinitions.getVariant separates TFC animals by how
 * they look. Foxes are keyed by their flag byte, predators by sleep and by their constructor flag,
 * and adults by gender. A horse gets the texture back unchanged. Keys are compared with equals, so
 * entities that look alike must give equal keys and different looks must give different ones.
 */
package com.obrador.tfccreatehandshake.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.api.xaerominimap.RadarIconDefinitions;
import com.obrador.tfccreatehandshake.mixin.accessor.FoxAccessor;

import net.dries007.tfc.common.entities.livestock.TFCAnimal;
import net.dries007.tfc.common.entities.livestock.TFCAnimalProperties;
import net.dries007.tfc.common.entities.predator.Predator;
import net.dries007.tfc.common.entities.prey.TFCFox;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinimapIconTest {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tfc", "textures/entity/animal.png");
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
    }

    /**
     * The renderer is an empty anonymous subclass, so the key can depend only on the texture and
     * the entity.
     */
    private static Object key(Entity entity) {
        return RadarIconDefinitions.getVariant(TEXTURE, new EntityRenderer<>() {
        }, entity);
    }

    /**
     * Writes the flag byte straight into the fox's synced data under the accessor's id, so the
     * test decides exactly which bits are set.
     */
    private TFCFox fox(byte flags) {
        TFCFox fox = new TFCFox(level);
        fox.m_20088_().set(FoxAccessor.tfccreatehandshake$getDataFlagsID(), flags);
        return fox;
    }

    private TFCAnimal adult(TFCAnimalProperties.Gender gender) {
        TFCAnimal animal = new TFCAnimal(level);
        animal.setAgeType(TFCAnimalProperties.Age.ADULT);
        animal.setGender(gender);
        return animal;
    }

    @Test
    void radarIconsAreKeyedByHowTFCAnimalsLook() {
        // Two foxes with flags 32 share a key, and one with flags 0 gets a different key, so at
        // least that bit feeds the key.
        assertEquals(key(fox((byte) 32)), key(fox((byte) 32)));
        assertNotEquals(key(fox((byte) 32)), key(fox((byte) 0)));

        Predator awake = new Predator(level, true), asleep = new Predator(level, true);
        asleep.startSleeping(BlockPos.ZERO);
        assertEquals(key(awake), key(new Predator(level, true)));
        assertNotEquals(key(awake), key(asleep));
        assertNotEquals(key(awake), key(new Predator(level, false)));

        assertEquals(key(adult(TFCAnimalProperties.Gender.MALE)), key(adult(TFCAnimalProperties.Gender.MALE)));
        assertNotEquals(key(adult(TFCAnimalProperties.Gender.MALE)), key(adult(TFCAnimalProperties.Gender.FEMALE)));
        // A new TFCAnimal, with no age or gender set, must not key like an adult male.
        assertNotEquals(key(adult(TFCAnimalProperties.Gender.MALE)), key(new TFCAnimal(level)));

        // assertSame: for a horse, the texture object itself is returned as the key.
        assertSame(TEXTURE, key(new AbstractHorse(level)));
    }
}
