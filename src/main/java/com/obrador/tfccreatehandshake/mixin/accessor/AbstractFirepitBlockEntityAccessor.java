/*
 * Mixin accessor adding a setter for the temperature field of TFC's AbstractFirepitBlockEntity;
 * remap = false makes Mixin use the field name as written.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractFirepitBlockEntity.class)
public interface AbstractFirepitBlockEntityAccessor {

    @Accessor(value = "temperature", remap = false)
    void tfccreatehandshake$setTemperature(float temperature);

}
