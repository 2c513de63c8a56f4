/*
 * Injects at the head of use on five TFC device blocks. When the player holds a Create ArmItem,
 * use returns FAIL and the block's own use logic never runs. An empty hand or any other item falls
 * through to the normal behaviour.
 */
package com.obrador.tfccreatehandshake.mixin.block.arm;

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

@Mixin({
        FirepitBlock.class,
        PotBlock.class,
        GrillBlock.class,
        CrucibleBlock.class,
        CharcoalForgeBlock.class
})
public abstract class ArmTFCDevicesMixin {
    // cancellable is required so that setReturnValue can end use early with the chosen result.
    @Inject(method = "use", at = @At(value = "HEAD"), cancellable = true)
    private void tfccreatehandshake$cancelArmItemInteraction(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack heldItem = player.m_21120_(hand);
        // The empty-stack check runs first, so an empty hand never reaches the ArmItem test.
        if (!heldItem.m_41619_()) {
            if (heldItem.m_41720_() instanceof ArmItem) cir.setReturnValue(InteractionResult.FAIL);
        }
    }
}
