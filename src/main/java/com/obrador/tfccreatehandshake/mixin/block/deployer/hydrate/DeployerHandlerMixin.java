package com.obrador.tfccreatehandshake.mixin.block.deployer.hydrate;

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
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(DeployerHandler.class)
public abstract class DeployerHandlerMixin {

    /**
     * 如果玩家是渴的，可以使用容器喝东西
     * @param instance  the item tag being matched
     * @param stack the held item stack
     * @param original the wrapped tag match
     * @param playerEntity the deployer's player
     * @return false    If the tag does not match, or the container should not be emptied due to the player's thirst being full.
     */
    @WrapOperation(method = "activateInner", at = @At(value = "INVOKE", target = "Lcom/simibubi/create/AllTags$AllItemTags;matches(Lnet/minecraft/world/item/ItemStack;)Z"), remap = false)
    private static boolean tfccreatehandshake$canServeDrink(AllTags.AllItemTags instance, ItemStack stack, Operation<Boolean> original, @Local Player playerEntity) {
        // This wraps Create's tag check in activateInner. A stack that does not match always stays
        // false. If hydratePlayers is off, a matching stack keeps its true result.
        if (original.call(instance, stack)) {
            if (AllConfigs.server().hydratePlayers.get()) {
                IFluidHandler fluidHandler = stack.getCapability(Capabilities.FLUID_ITEM).resolve().orElse(null);
                if (fluidHandler != null) {
                    // Only tank 0 is read. A container with no fluid capability, or with a fluid
                    // that has no Drinkable entry, still counts as a match.
                    var drinkable = Drinkable.get(fluidHandler.getFluidInTank(0).getFluid());
                    if (drinkable != null) {
                        if (drinkable.mayDrinkWhenFull()) {
                            return true;
                        } else return !(playerEntity.m_36324_() instanceof TFCFoodData foodData) || !(foodData.getThirst() >= TFCFoodData.MAX_THIRST);
                    }
                }
            }
            return true;
        }
        return false;
    }

}
