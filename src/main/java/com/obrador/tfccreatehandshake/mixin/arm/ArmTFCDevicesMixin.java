/*
 * Blocks the use interaction of five TFC device blocks while the player's hand holds a Create
 * ArmItem. One injection is placed at the head of each block's use method and returns FAIL early,
 * so the device's own interaction never runs. No config flag is read here, so the gate is always
 * active.
 */
package com.obrador.tfccreatehandshake.mixin.arm;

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

@SuppressWarnings({ "deprecation", "unused" })
@Mixin({ 
	// Mixin merges the injector into every listed class, so this one method covers all five
	// blocks, and each block needs a use method with this signature for the injection to apply.
	FirepitBlock.class, 
	PotBlock.class,
	GrillBlock.class,
    CrucibleBlock.class,
	CharcoalForgeBlock.class
})
public abstract class ArmTFCDevicesMixin {
    /**
     * Cancel block interactions on TFC devices (Firepit, Pot, Grill, Crucible, Charcoal Forge)
     * while the player holds a Mechanical Arm item.
     */
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void tfccreatehandshake$cancelArmItemInteraction(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit, CallbackInfoReturnable<InteractionResult> cir) {
		ItemStack heldItem = pPlayer.m_21120_(pHand);
        if (!heldItem.m_41619_() && heldItem.m_41720_() instanceof ArmItem) {
        	// A return value set on a cancellable HEAD injection ends the call before any block
        	// code runs, and any other held item falls through unchanged.
        	cir.setReturnValue(InteractionResult.FAIL);
        }
	}
}
