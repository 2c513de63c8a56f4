/*
 * Provides a register helper that files potato-projectile entity-hit action codecs under the tfc
 * namespace in Create's registry, plus a registerAll entry point; the class has no static
 * initializer and registerAll's body is empty.
 */
package com.obrador.tfccreatehandshake.feature.equipment;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileEntityHitAction;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class PotatoProjectileEntityHitActionsTFC {

    private static void register (String name, Codec<? extends PotatoProjectileEntityHitAction> codec) {
        Registry.m_122965_(CreateBuiltInRegistries.POTATO_PROJECTILE_ENTITY_HIT_ACTION, ResourceLocation.fromNamespaceAndPath("tfc", name), codec);
    }

    public static void registerAll () {}

}
