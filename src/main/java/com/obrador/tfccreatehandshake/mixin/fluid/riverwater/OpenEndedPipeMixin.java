/*
 * When the turnRiverWaterIntoWater option is on, fluid that an open-ended pipe takes as TFC river
 * water is handed back as Fluids.f_76193_ with the same amount.
 */
package com.obrador.tfccreatehandshake.mixin.fluid.riverwater;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.content.fluids.OpenEndedPipe;

import net.dries007.tfc.common.fluids.TFCFluids;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = {OpenEndedPipe.class})
public class OpenEndedPipeMixin {

    // Runs at each return of removeFluidFromSpace, so it sees the final stack whichever path
    // produced it.
    @Inject(method = "removeFluidFromSpace", at = @At("RETURN"), cancellable = true, remap = false)
    private void tfccreatehandshake$riverWaterIsWater(CallbackInfoReturnable<FluidStack> cir) {
        if (AllConfigs.server().fluids.turnRiverWaterIntoWater.get()) {
            FluidStack fluidStack = cir.getReturnValue();
            if (fluidStack.getFluid() == TFCFluids.RIVER_WATER.get()) {
                // Only the fluid changes, so a 1000 mB river-water stack comes back as 1000 mB of
                // Fluids.f_76193_.
                cir.setReturnValue(new FluidStack(Fluids.f_76193_.m_76068_(), fluidStack.getAmount()));
            }
        }
    }
}
