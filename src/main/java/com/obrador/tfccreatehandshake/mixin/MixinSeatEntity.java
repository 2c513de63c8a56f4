/*
 * Gives Create seats a rider height for small TFC creatures. When the entity is one of eight TFC
 * types, it sets a fixed return value on Create's seat-offset lookup, which cancels that lookup.
 * Any other entity runs Create's own code.
 */
package com.obrador.tfccreatehandshake.mixin;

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

@Mixin(value = SeatEntity.class, remap = false)
public abstract class MixinSeatEntity
{
    // Seat offsets for small TFC entities, in sixteenths of a block
    @Inject(method = "getCustomEntitySeatOffset", at = @At(value = "HEAD"), cancellable = true)
    private static void tfccreatehandshake$getTFCCustomEntitySeatOffset(Entity entity, CallbackInfoReturnable<Double> cir)
    {
        // Checks run top to bottom and the first match wins, so an entity matching several types
        // gets the earliest offset. Worked values: 3/16 = 0.1875 block for freshwater fish, cod
        // and tropical fish; 2/16 = 0.125 for pufferfish and penguins; 4/16 = 0.25 for aquatic
        // critters, turtles and pests. With no match, no value is set and the method continues
        // normally.
        if (entity instanceof FreshwaterFish)
            cir.setReturnValue(1 / 16d * 3d);
        else if (entity instanceof TFCCod)
            cir.setReturnValue(1 / 16d * 3d);
        else if (entity instanceof TFCTropicalFish)
            cir.setReturnValue(1 / 16d * 3d);
        else if (entity instanceof TFCPufferfish)
            cir.setReturnValue(1 / 16d * 2d);
        else if (entity instanceof AquaticCritter)
            cir.setReturnValue(1 / 16d * 4d);
        else if (entity instanceof TFCTurtle)
            cir.setReturnValue(1 / 16d * 4d);
        else if (entity instanceof Penguin)
            cir.setReturnValue(1 / 16d * 2d);
        else if (entity instanceof Pest)
            cir.setReturnValue(1 / 16d * 4d);
    }
}
