/*
 * Fixes the seated offset that the seat returns for several aquatic and small creature types, by
 * injecting at the start of the seat's offset lookup. The type checks run top to bottom, and the
 * first match sets the return value, which also cancels the original method. An entity that
 * matches none leaves the callback untouched, so the original lookup runs as usual. For example, a
 * seated Penguin gets 0.125 and never reaches the original code.
 */
package com.obrador.tfccreatehandshake.mixin.train;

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

@Mixin(SeatEntity.class)
public abstract class SeatEntityMixin {

    /**
     * With remap turned off, the target method name is looked up exactly as written. The handler
     * is static because the target lookup is static.
     */
    @Inject(method = "getCustomEntitySeatOffset", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void tfccreatehandshake$getTFCCustomEntitySeatOffset(Entity seatedEntity, CallbackInfoReturnable<Double> cir) {
        if(seatedEntity instanceof FreshwaterFish) {
            cir.setReturnValue(0.1875);
        } else if (seatedEntity instanceof TFCCod) {
            cir.setReturnValue(0.1875);
        } else if (seatedEntity instanceof TFCTropicalFish) {
            cir.setReturnValue(0.1875);
        } else if (seatedEntity instanceof TFCPufferfish) {
            cir.setReturnValue(0.125);
        } else if (seatedEntity instanceof AquaticCritter) {
            cir.setReturnValue(0.25);
        } else if (seatedEntity instanceof TFCTurtle) {
            cir.setReturnValue(0.25);
        } else if (seatedEntity instanceof Penguin) {
            cir.setReturnValue(0.125);
        } else if (seatedEntity instanceof Pest) {
            cir.setReturnValue(0.25);
        }
    }

}
