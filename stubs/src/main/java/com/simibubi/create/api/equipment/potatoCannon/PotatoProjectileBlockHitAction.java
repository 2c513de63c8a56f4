// Stand-in for Create's PotatoProjectileBlockHitAction: what a potato cannon projectile does to the block it hits, read
// from data by the codec its type registered.
package com.simibubi.create.api.equipment.potatoCannon;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import java.util.function.Function;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;

public interface PotatoProjectileBlockHitAction {
    /** Chooses the action's codec by the registry id under "type". */
    Codec<PotatoProjectileBlockHitAction> CODEC = CreateBuiltInRegistries.POTATO_PROJECTILE_BLOCK_HIT_ACTION.byNameCodec()
            .dispatch(PotatoProjectileBlockHitAction::codec, Function.identity());

    /** True when the hit is handled. */
    boolean execute(LevelAccessor level, ItemStack projectile, BlockHitResult ray);

    Codec<? extends PotatoProjectileBlockHitAction> codec();
}
