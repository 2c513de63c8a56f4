/*
 * Overrides Create's seat offset for several TFC creatures. The callback runs at the start of
 * getCustomEntitySeatOffset. When the entity matches one of the listed types it sets the return
 * value, which cancels the original method. Any other entity falls through to Create's own
 * calculation. The method is static and works only from the entity argument, so no state is
 * shared.
 */
package com.obrador.tfccreatehandshake.mixin.block.seat;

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

@Mixin(value = SeatEntity.class)
public abstract class SeatEntityMixin {

    @Inject(method = "getCustomEntitySeatOffset", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void tfccreatehandshake$getTFCCustomEntitySeatOffset(Entity entity, CallbackInfoReturnable<Double> cir)
    {
        // Branches are tested top to bottom and the first instanceof match decides, so a type that
        // would also match a later branch gets the earlier value. Fish get 0.1875, pufferfish and
        // penguins 0.125, and the rest 0.25.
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
