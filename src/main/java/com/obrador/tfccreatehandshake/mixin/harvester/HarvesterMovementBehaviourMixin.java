/*
 * After Create's harvester cuts a crop, a resulting TFC climbing crop state has its STICK property
 * set to false.
 */
package com.obrador.tfccreatehandshake.mixin.harvester;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.simibubi.create.content.contraptions.actors.harvester.HarvesterMovementBehaviour;

import net.dries007.tfc.common.blocks.crop.ClimbingCropBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = {HarvesterMovementBehaviour.class})
public class HarvesterMovementBehaviourMixin {

    // Runs on each return of cutCrop and receives its result. The original arguments are taken but
    // unused, and any other result is returned unchanged.
    @ModifyReturnValue(
                    method = {"cutCrop"},
                            at = {@At(
                                    value = "RETURN"
                            )},
                                    remap = false)
    private BlockState tfccreatehandshake$modifyCutCropReturn(BlockState newState,
                 Level world, BlockPos cropPos, BlockState cropState) {
        // The check looks at the block of the returned state, not at cropState, so it acts only
        // when the cut leaves a climbing crop behind.
        if (newState.m_60734_() instanceof ClimbingCropBlock) {
//            Harvested climbing crops lose their stick.
            return newState.m_61124_(ClimbingCropBlock.STICK, false);
        }
        return newState;
    }

}
