/*
 * Mixin accessor returning the inventory field of TFC's InventoryBlockEntity, looked up by its
 * literal name. The type parameter C lets each caller receive the field as any handler that is
 * both modifiable and NBT-serializable to a CompoundTag, without an explicit cast.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Used to access the inventories of TFC inventory block entities
 */
@Mixin(InventoryBlockEntity.class)
public interface InventoryBlockEntityAccessor<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> {

    @Accessor(value = "inventory", remap = false)
    C tfccreatehandshake$getInventory();

}
