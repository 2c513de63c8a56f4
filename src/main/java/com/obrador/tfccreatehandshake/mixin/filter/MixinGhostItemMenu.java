package com.obrador.tfccreatehandshake.mixin.filter;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.foundation.gui.menu.GhostItemMenu;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.capabilities.heat.IHeat;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Freezes TFC food decay and zeroes heat on stacks put into ghost item slots.
 */
@Mixin(GhostItemMenu.class)
public abstract class MixinGhostItemMenu {

    /**
     * Freeze any TFC food/heat data on {@code stack} and return it.
     */
    @Unique
    private ItemStack tfccreatehandshake$freezeTFCCapabilities(ItemStack stack) {
        // Setting the creation date to -1 freezes decay, so a ghost copy never rots.
        IFood food = FoodCapability.get(stack);
        if (food != null) food.setCreationDate(-1);

        // Zeroed so a ghost copy carries no heat that would change over time.
        IHeat heat = HeatCapability.get(stack);
        if (heat != null) heat.setTemperature(0);

        // The stack is changed in place and returned, so callers can pass it straight through.
        return stack;
    }

    /**
     * Wraps the {@code setStackInSlot} call in {@code GhostItemMenu.clicked()}, freezing the
     * stack before it is stored.
     */
    @WrapOperation(
            method = "clicked",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/items/ItemStackHandler;"
                            + "setStackInSlot(ILnet/minecraft/world/item/ItemStack;)V"),
            remap = false)
    private void tfccreatehandshake$freezeClickedGhostStack(
            ItemStackHandler instance, int slot, ItemStack stack,
            Operation<Void> original) {
        // Frozen before storing, so the ghost slot never holds live food or heat data.
        original.call(instance, slot, tfccreatehandshake$freezeTFCCapabilities(stack));
    }

    /**
     * Wraps the {@code insertItem} call in {@code GhostItemMenu.quickMoveStack()}, freezing the
     * stack before it is inserted.
     */
    @WrapOperation(
            method = "quickMoveStack",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/items/ItemStackHandler;"
                            + "insertItem(ILnet/minecraft/world/item/ItemStack;Z)"
                            + "Lnet/minecraft/world/item/ItemStack;"),
            remap = false)
    private ItemStack tfccreatehandshake$freezeQuickMovedGhostStack(
            ItemStackHandler instance, int slot, ItemStack stack, boolean simulate,
            Operation<ItemStack> original) {
        // Because the stack is changed in place, even a simulated insert leaves it frozen.
        return original.call(instance, slot, tfccreatehandshake$freezeTFCCapabilities(stack), simulate);
    }
}
