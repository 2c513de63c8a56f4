// Stand-in for Create's PotatoProjectileEntityHitAction: what a potato cannon projectile does to the entity it hits, read
// from data by the codec its type registered.
package com.simibubi.create.api.equipment.potatoCannon;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public interface PotatoProjectileEntityHitAction {
    Codec<PotatoProjectileEntityHitAction> CODEC = CreateBuiltInRegistries.POTATO_PROJECTILE_ENTITY_HIT_ACTION.byNameCodec()
            .dispatch(PotatoProjectileEntityHitAction::codec, Function.identity());

    /** True when the hit is handled. */
    boolean execute(ItemStack projectile, Entity target);

    Codec<? extends PotatoProjectileEntityHitAction> codec();
}
