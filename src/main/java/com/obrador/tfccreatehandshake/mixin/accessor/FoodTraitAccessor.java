/*
 * Mixin accessor that reads the translationKey string of a TFC FoodTrait, matching the field by
 * its literal name since remapping is off.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.dries007.tfc.common.capabilities.food.FoodTrait;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(FoodTrait.class)
public interface FoodTraitAccessor {

    @Accessor(value = "translationKey", remap = false)
    String tfccreatehandshake$getTranslationKey();
}
