/*
 * Mixin accessor returning the rotations float array of TFC's PlacedItemBlockEntity; the field's
 * own array comes back, so writes to it reach the block entity.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.dries007.tfc.common.blockentities.PlacedItemBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PlacedItemBlockEntity.class)
public interface PlacedItemBlockEntityAccessor {

    @Accessor(value = "rotations", remap = false)
    float[] tfccreatehandshake$getRotations();

}
