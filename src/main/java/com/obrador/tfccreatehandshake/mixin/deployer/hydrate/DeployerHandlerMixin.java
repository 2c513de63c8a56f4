package com.obrador.tfccreatehandshake.mixin.deployer.hydrate;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.kinetics.deployer.DeployerHandler;

import net.dries007.tfc.common.capabilities.Capabilities;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.util.Drinkable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Lets a Deployer serve TFC drinkable fluids to players, respecting TFC's thirst.
 */
@Mixin(DeployerHandler.class)
public abstract class DeployerHandlerMixin {

    /**
     * Once the original tag check passes, a TFC drinkable fluid may only be served if it can be
     * drunk when full or the player is not fully hydrated.
     */
    @WrapOperation(method = "activateInner", at = @At(value = "INVOKE",
        target = "Lcom/simibubi/create/AllTags$AllItemTags;matches(Lnet/minecraft/world/item/ItemStack;)Z"), remap = false)
    private static boolean tfccreatehandshake$canServeDrink(AllTags.AllItemTags instance,
                                                             ItemStack stack,
                                                             Operation<Boolean> original,
                                                             @Local Player playerEntity) {
        // A stack the original tag check rejects is never served, whatever its fluid.
        if (!original.call(instance, stack)) return false;

        // With hydratePlayers off, the original tag result stands unchanged.
        if (AllConfigs.server().hydratePlayers.get()) {
            IFluidHandler handler = stack.getCapability(Capabilities.FLUID_ITEM).resolve().orElse(null);
            if (handler != null) {
                // Only tank 0 is read, so a multi-tank container is judged by its first tank
                // alone.
                var drinkable = Drinkable.get(handler.getFluidInTank(0).getFluid());
                if (drinkable != null) {
                    // Served if the drink may be taken when full, if the player's food data is not
                    // TFC's, or if thirst is under 100. For example, thirst 100 refuses and 99.5
                    // allows.
                    return drinkable.mayDrinkWhenFull()
                        || !(playerEntity.m_36324_() instanceof TFCFoodData foodData)
                        || !(foodData.getThirst() >= TFCFoodData.MAX_THIRST);
                }
            }
        }

        // Fluid isn't drinkable, or hydratePlayers off, or no fluid capability --> existing behaviour
        return original.call(instance, stack);
    }

    /**
     * Once the original tag check passes, a fluid container only counts when its fluid is a
     * TFC drinkable.
     */
    @WrapOperation(method = "activateInner", at = @At(value = "INVOKE",
        target = "Lcom/simibubi/create/AllTags$AllItemTags;matches(Lnet/minecraft/world/item/Item;)Z"), remap = false)
    private static boolean tfccreatehandshake$isDrinkNotEmpty(AllTags.AllItemTags instance, Item item,
                                                               Operation<Boolean> original,
                                                               @Local ItemStack stack) {
        if (!original.call(instance, item)) return false;
        // With the config off, the original tag result is kept, and it is true here.
        if (!AllConfigs.server().hydratePlayers.get()) return true;
        IFluidHandler handler = stack.getCapability(Capabilities.FLUID_ITEM).resolve().orElse(null);
        if (handler != null) {
            // A container counts only when the fluid in its first tank maps to a TFC drinkable.
            var drinkable = Drinkable.get(handler.getFluidInTank(0).getFluid());
            return drinkable != null;
        }
        // Items with no fluid capability keep the passing tag result.
        return true;
    }
}
