/*
 * Builds the key that tells the minimap radar which icon variant an entity needs, so entities
 * sharing one texture but differing in state get distinct keys. Fox, predator and gendered animal
 * are checked in that order, and each is wrapped with the state it needs. Anything else returns
 * the plain texture. The variant classes define equals and hashCode over all their fields, so the
 * result can be compared or used as a map key.
 */
package com.obrador.tfccreatehandshake.xaero.minimap;

import com.obrador.tfccreatehandshake.mixin.accessor.FoxAccessor;
import com.obrador.tfccreatehandshake.xaero.minimap.variants.tfc.GenderedVariant;
import com.obrador.tfccreatehandshake.xaero.minimap.variants.tfc.PredatorVariant;
import com.obrador.tfccreatehandshake.xaero.minimap.variants.tfc.TFCFoxVariant;

import net.dries007.tfc.common.entities.GenderedRenderAnimal;
import net.dries007.tfc.common.entities.predator.Predator;
import net.dries007.tfc.common.entities.prey.TFCFox;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class RadarIconDefinitions {

    /**
     * The return type is Object because the result is either the ResourceLocation itself or one of
     * three variant classes.
     */
    public static <E extends Entity> Object getVariant(ResourceLocation entityTexture, EntityRenderer<? super E> entityRenderer, E entity) {
        if(entity instanceof TFCFox fox) {
            // Reads the fox's synced entity data under the ID supplied by FoxAccessor and keeps
            // that whole byte as the variant's flags.
            return new TFCFoxVariant(entityTexture, fox.m_20088_().m_135370_(FoxAccessor.tfccreatehandshake$getDataFlagsID()));
        } else if (entity instanceof Predator predator) {
            return new PredatorVariant(entityTexture, predator.displayMaleCharacteristics(), predator.displayFemaleCharacteristics(), predator.m_5803_());
        } else if (entity instanceof GenderedRenderAnimal animal) {
            return new GenderedVariant(entityTexture, animal.displayMaleCharacteristics(), animal.displayFemaleCharacteristics());
        }
        return entityTexture;
    }

}
