/*
 * When the server option is on, swaps the stack returned by Create's open-ended pipe drain: a
 * stack holding TFC river water becomes a stack of the replacement fluid with the same amount,
 * while any other fluid passes through untouched.
 */
package com.obrador.tfccreatehandshake.mixin.fluids.riverwater;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.content.fluids.OpenEndedPipe;

import net.dries007.tfc.common.fluids.TFCFluids;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// when enabled, river water drained by an open-ended pipe is returned as vanilla water.
@Mixin(OpenEndedPipe.class)
public class OpenEndedPipeMixin {
    /**
     * RETURN injection runs after the original method has finished, so only the stack it hands
     * back is changed; cancellable = true is what lets setReturnValue replace it.
     */
    @Inject(method = "removeFluidFromSpace", at = @At("RETURN"), cancellable = true, remap = false)
    private void tfccreatehandshake$riverWaterIsWater(CallbackInfoReturnable<FluidStack> cir) {
        if(AllConfigs.server().fluids.turnRiverWaterIntoWater.get()) {
            FluidStack stack = cir.getReturnValue();
            // Identity check against the registered river water fluid; the amount is carried over,
            // so a 250 mB river water drain yields 250 mB of the replacement.
            if(stack.getFluid() == TFCFluids.RIVER_WATER.get()) {
                // force a water stack
                cir.setReturnValue(new FluidStack(Fluids.f_76193_.m_76068_(), stack.getAmount()));
            }
        }
    }
}
