/*
 * Post-processes the block that Create's cobblestone-generator optimisation picks for a position.
 * After determineOutput has computed its result, and only when the localizedTFCRock server flag is
 * on, that result goes through RockHelper.intoTFCRock with the level and position, and the
 * converted state becomes the new return value.
 */
package com.obrador.tfccreatehandshake.mixin.fluid.cobblegen;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.RockHelper;
import com.simibubi.create.content.kinetics.drill.CobbleGenOptimisation;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CobbleGenOptimisation.class)
@SuppressWarnings("unused")
public abstract class CobbleGenOptimisationMixin {

    @Inject(
        method = "determineOutput",
        at = @At("TAIL"),
        cancellable = true,
        remap = false
    )
    private static void tfccreatehandshake$localizedCobbleGenOptimization(
        ServerLevel level, BlockPos pos, CobbleGenOptimisation.CobbleGenBlockConfiguration config,
        CallbackInfoReturnable<BlockState> cir
    ) {
        // When the flag is off the return value is left alone, so Create's own output stands.
        if (AllConfigs.server().fluids.localizedTFCRock.get()) {
            cir.setReturnValue(
                RockHelper.intoTFCRock(level, pos, cir.getReturnValue())
            );
        }
    }

}
