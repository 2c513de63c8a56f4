/*
 * Chooses the variant key for an entity's radar icon. A TFC fox, a predator or a gendered animal
 * gets a small value object that pairs its texture with the flags that change its look, and any
 * other entity falls back to the bare texture. The variant classes define equals and hashCode over
 * all their fields, so entities with the same texture and the same flags produce equal keys.
 */
package com.obrador.tfccreatehandshake.api.xaerominimap;

import com.obrador.tfccreatehandshake.api.xaerominimap.variants.tfc.GenderedVariant;
import com.obrador.tfccreatehandshake.api.xaerominimap.variants.tfc.PredatorVariant;
import com.obrador.tfccreatehandshake.api.xaerominimap.variants.tfc.TFCFoxVariant;
import com.obrador.tfccreatehandshake.mixin.accessor.FoxAccessor;

import net.dries007.tfc.common.entities.GenderedRenderAnimal;
import net.dries007.tfc.common.entities.predator.Predator;
import net.dries007.tfc.common.entities.prey.TFCFox;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class RadarIconDefinitions {

    /**
     * The checks run from the most specific type to the least, and the first match decides the
     * returned key.
     */
    @SuppressWarnings({"unchecked", "LocalVariableNamingConvention"})
    public static <E extends Entity> Object getVariant(
            ResourceLocation entityTexture,
            @SuppressWarnings("TypeParameterExtendsFinalClass") EntityRenderer<? super E> entityRenderer,
            E entity
    ) {

        if (entity instanceof TFCFox tfcFox) {
            // This reads the byte stored under the data key that FoxAccessor exposes and keeps the
            // whole byte. Foxes that differ in any bit of it therefore get distinct keys.
            byte flags = tfcFox.m_20088_().m_135370_(FoxAccessor.tfccreatehandshake$getDataFlagsID());
            return new TFCFoxVariant(entityTexture, flags);
        }

        // Predator is tested before GenderedRenderAnimal, so an entity matching both gets the
        // four-field variant whose last field comes from m_5803_.
        if (entity instanceof Predator predator) {
            return new PredatorVariant(
                    entityTexture,
                    predator.displayMaleCharacteristics(),
                    predator.displayFemaleCharacteristics(),
                    predator.m_5803_()
            );
        }

        if (entity instanceof GenderedRenderAnimal animal) {
            return new GenderedVariant(
                    entityTexture,
                    animal.displayMaleCharacteristics(),
                    animal.displayFemaleCharacteristics()
            );
        }

        // In the fallback the texture itself is the key, so all other entities with the same
        // texture share one variant.
        return entityTexture;

    }

}
