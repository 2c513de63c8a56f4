/*
 * Lets Create's saw treat TFC pumpkins and melons, fresh or rotten, as blocks it can saw.
 */
package com.obrador.tfccreatehandshake.mixin.saw;

import com.simibubi.create.content.kinetics.saw.SawBlockEntity;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = {SawBlockEntity.class})
public class SawBlockEntityMixin {

    // At HEAD, for these four blocks the answer is forced to true and the original isSawable logic
    // is skipped. For any other block nothing is set and the original decides.
    @Inject(method = "isSawable", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tfccreatehandshake$solidCrops(BlockState stateToBreak, CallbackInfoReturnable<Boolean> cir) {
        Block block = stateToBreak.m_60734_();
        if (block.equals(TFCBlocks.PUMPKIN.get()) || block.equals(TFCBlocks.ROTTEN_PUMPKIN.get()) || block.equals(TFCBlocks.MELON.get()) || block.equals(TFCBlocks.ROTTEN_MELON.get())){
            cir.setReturnValue(true);
        }
    }
}
