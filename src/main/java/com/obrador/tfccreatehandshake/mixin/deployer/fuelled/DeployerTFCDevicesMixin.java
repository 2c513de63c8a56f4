/*
 * Makes TFC fuelled devices, log piles included, skip their own use when a Create deployer uses
 * them with a fire-starting or extinguishing item. A HEAD injection on each listed block's use
 * method returns PASS for those cases, so the held item's behaviour can apply instead. The skip
 * happens only when both tfcInteractions and tfcIgniteExtinguish are enabled in the server config.
 */
package com.obrador.tfccreatehandshake.mixin.deployer.fuelled;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.devices.BlastFurnaceBlock;
import net.dries007.tfc.common.blocks.devices.BloomeryBlock;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.CrucibleBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.dries007.tfc.common.blocks.devices.LogPileBlock;
import net.dries007.tfc.common.blocks.devices.PotBlock;
import net.dries007.tfc.util.Helpers;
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
	// The list covers eight blocks and differs from the arm mixin's, adding the blast furnace,
	// bloomery and log pile, and each needs a matching use method.
	FirepitBlock.class, 
	PotBlock.class,
	GrillBlock.class,
    CrucibleBlock.class,
	CharcoalForgeBlock.class,
	BlastFurnaceBlock.class,
	BloomeryBlock.class,
	LogPileBlock.class
})
public abstract class DeployerTFCDevicesMixin {
    /**
     * Skip the block's own interaction on TFC devices when a Deployer fake player
     * holds a fire-starting or extinguishing item.
     */
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void tfccreatehandshake$disableDeployerUseInteraction(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit, CallbackInfoReturnable<InteractionResult> cir) {
		// With either flag off, the method returns without acting and every user gets the block's
		// normal use.
		if (AllConfigs.server().tfcInteractions.get() && AllConfigs.server().tfcIgniteExtinguish.get()) {
			ItemStack heldItem = pPlayer.m_21120_(pHand);
			// Only Create's DeployerFakePlayer is affected, and real players holding the same
			// items are left to the block.
			if (!heldItem.m_41619_() && pPlayer instanceof DeployerFakePlayer) {
				if (Helpers.isItem(heldItem, TFCTags.Items.STARTS_FIRES_WITH_DURABILITY) || Helpers.isItem(heldItem, TFCTags.Items.STARTS_FIRES_WITH_ITEMS) || Helpers.isItem(heldItem, TFCTags.Items.EXTINGUISHER)) {
					// PASS from a cancellable HEAD injection skips the block's code, and in
					// vanilla a block's PASS lets the held item's own use on the block run next.
					cir.setReturnValue(InteractionResult.PASS);
				}
			}
		}
	}
}
