/*
 * Stops five TFC heat devices from handling a click at the start of their use method whenever the
 * clicking player holds a Create Mechanical Arm item. The method returns FAIL, so none of the
 * device's own click code runs.
 */
package com.obrador.tfccreatehandshake.mixin;

import com.simibubi.create.content.kinetics.mechanicalArm.ArmItem;

import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.CrucibleBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.dries007.tfc.common.blocks.devices.PotBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Keep TFC devices from handling clicks made while holding a Mechanical Arm item
@Mixin({FirepitBlock.class, PotBlock.class, GrillBlock.class, CrucibleBlock.class, CharcoalForgeBlock.class})
public abstract class MixinArmTFCDevices
{
    // Fail the block interaction so the held Mechanical Arm item handles the click instead
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void tfccreatehandshake$cancelArmItemInteraction(BlockState state, Level level,
                                                             BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit,
                                                             CallbackInfoReturnable<InteractionResult> cir)
    {
        // Reads the stack from the hand that made the click, which may be the off hand.
        ItemStack heldItem = player.m_21120_(hand);
        // The empty check short-circuits first. Any other held item, including ones the devices
        // normally react to, falls through to the device's usual handler.
        if (!heldItem.m_41619_() && heldItem.m_41720_() instanceof ArmItem)
        {
            // Setting a return value on the cancellable callback ends the method here, so the
            // device's use code is skipped.
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }
}
