/*
 * Mixin accessor adding a setter for the temperature field of TFC's CharcoalForgeBlockEntity, with
 * remapping off so the name is used as written.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CharcoalForgeBlockEntity.class)
public interface CharcoalForgeBlockEntityAccessor {

    @Accessor(value = "temperature", remap = false)
    void tfccreatehandshake$setTemperature(float temperature);

}
