/*
 * Injects at the head of use on eight TFC device blocks, including the blast furnace, bloomery and
 * log pile. When a Create deployer's fake player holds an item tagged as a fire starter or an
 * extinguisher, use returns PASS at once and the block's own handling is skipped. The deployer
 * interaction mixin then sees that PASS as the result of BlockState.use and can send the item
 * through TFC's item interactions instead.
 */
package com.obrador.tfccreatehandshake.mixin.block.deployer.fuelled;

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

@Mixin({
        FirepitBlock.class,
        PotBlock.class,
        GrillBlock.class,
        CrucibleBlock.class,
        CharcoalForgeBlock.class,
        BlastFurnaceBlock.class,
        BloomeryBlock.class,
        LogPileBlock.class,
})
public abstract class DeployerTFCDevicesMixin {
    @Inject(method = "use", at = @At(value = "HEAD"), cancellable = true)
    private void tfccreatehandshake$disableDeployerUseInteraction(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        // Both tfcInteractions and tfcIgniteExtinguish must be on; if either is off, every user
        // gets the blocks' normal use behaviour.
        if (AllConfigs.server().tfcInteractions.get() && AllConfigs.server().tfcIgniteExtinguish.get()) {
            ItemStack heldItem = player.m_21120_(hand);
            if (!heldItem.m_41619_()) {
                // Only deployer fake players are affected, so a real player holding the same item
                // still gets the block's own handling.
                if (player instanceof DeployerFakePlayer) {
                    // Matching any one of the three tags is enough: the durability-based fire
                    // starters, the item-consuming fire starters, or the extinguishers.
                    if (Helpers.isItem(heldItem, TFCTags.Items.STARTS_FIRES_WITH_DURABILITY) || Helpers.isItem(heldItem, TFCTags.Items.STARTS_FIRES_WITH_ITEMS) || Helpers.isItem(heldItem, TFCTags.Items.EXTINGUISHER)) {
                        cir.setReturnValue(InteractionResult.PASS);
                    }
                }
            }
        }
    }

}
