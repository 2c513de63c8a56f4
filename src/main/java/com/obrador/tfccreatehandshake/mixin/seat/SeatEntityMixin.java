/*
 * Gives Create's seat offset lookup fixed values for TFC fish, aquatic critters, turtles, penguins
 * and pests, while other entities keep Create's own result.
 */
package com.obrador.tfccreatehandshake.mixin.seat;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import net.dries007.tfc.common.entities.aquatic.AquaticCritter;
import net.dries007.tfc.common.entities.aquatic.FreshwaterFish;
import net.dries007.tfc.common.entities.aquatic.Penguin;
import net.dries007.tfc.common.entities.aquatic.TFCCod;
import net.dries007.tfc.common.entities.aquatic.TFCPufferfish;
import net.dries007.tfc.common.entities.aquatic.TFCTropicalFish;
import net.dries007.tfc.common.entities.aquatic.TFCTurtle;
import net.dries007.tfc.common.entities.prey.Pest;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = {SeatEntity.class})
public abstract class SeatEntityMixin {

    // At HEAD, a matched type sets the return value and skips the original, and unmatched entities
    // fall through to the original method.
    @Inject(method = "getCustomEntitySeatOffset", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tfccreatehandshake$getTFCCustomEntitySeatOffset(Entity entity, CallbackInfoReturnable<Double> cir) {
        // Branches are tried in order and the first instanceof match wins, so a type that matches
        // more than one branch takes the earlier value. Of the values, 0.1875 is 3/16, 0.125 is
        // 1/8 and 0.25 is 1/4.
        if (entity instanceof FreshwaterFish) {
            cir.setReturnValue(0.1875);
        } else if (entity instanceof TFCCod) {
            cir.setReturnValue(0.1875);
        } else if (entity instanceof TFCTropicalFish) {
            cir.setReturnValue(0.1875);
        } else if (entity instanceof TFCPufferfish) {
            cir.setReturnValue(0.125);
        } else if (entity instanceof AquaticCritter) {
            cir.setReturnValue(0.25);
        } else if (entity instanceof TFCTurtle) {
            cir.setReturnValue(0.25);
        } else if (entity instanceof Penguin) {
            cir.setReturnValue(0.125);
        } else if (entity instanceof Pest) {
            cir.setReturnValue(0.25);
        }
    }
}
