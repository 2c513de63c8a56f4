/*
 * Mixin accessor for TFC's SheetPileBlockEntity. Its getters return the stacks and cachedMetals
 * arrays themselves, and an invoker calls faceToIndex with a Direction and returns that int. All
 * three match their target members by literal name because remapping is off.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.dries007.tfc.common.blockentities.SheetPileBlockEntity;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SheetPileBlockEntity.class)
public interface SheetPileBlockEntityAccessor {

    @Accessor(value = "stacks", remap = false)
    ItemStack[] tfccreatehandshake$getStacks();

    @Accessor(value = "cachedMetals", remap = false)
    Metal[] tfccreatehandshake$getCachedMetals();

    @Invoker(value = "faceToIndex", remap = false)
    int tfccreatehandshake$faceToIndex(Direction face);

}
