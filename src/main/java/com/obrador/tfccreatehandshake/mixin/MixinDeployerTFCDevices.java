/*
 * Keeps a Create Deployer from lighting or putting out eight TFC devices. At the start of each
 * device's use method, the clicker and the held item are checked. When the clicker is the
 * deployer's fake player and the item is tagged as a fire starter or an extinguisher, the method
 * returns PASS before TFC's handling runs. Real players, and deployers holding any other item,
 * reach the normal handler.
 */
package com.obrador.tfccreatehandshake.mixin;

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

// Keep the Deployer from using fire starters or extinguishers on TFC devices
@Mixin({
        // This list is wider than the Mechanical Arm rule's: it also covers the blast furnace,
        // bloomery and log pile.
        FirepitBlock.class, PotBlock.class, GrillBlock.class, CrucibleBlock.class, CharcoalForgeBlock.class,
        BlastFurnaceBlock.class, BloomeryBlock.class, LogPileBlock.class
})
public abstract class MixinDeployerTFCDevices
{
    // Pass when the player is instance of DeployerFakePlayer
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void tfccreatehandshake$disableDeployerUseInteraction(BlockState state, Level level,
                                                                  BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit,
                                                                  CallbackInfoReturnable<InteractionResult> cir)
    {
        ItemStack heldItem = player.m_21120_(hand);
        // Empty hands are skipped first. The fake-player test leaves fire starting by real players
        // untouched.
        if (!heldItem.m_41619_() && player instanceof DeployerFakePlayer)
        {
            // Any one of the three tags is enough: fire starters that use durability, fire
            // starters that consume items, or extinguishers. PASS tells the game the block did not
            // handle the click, so the device's own lighting or extinguishing code is skipped.
            if (Helpers.isItem(heldItem, TFCTags.Items.STARTS_FIRES_WITH_DURABILITY) ||
                    Helpers.isItem(heldItem, TFCTags.Items.STARTS_FIRES_WITH_ITEMS) ||
                    Helpers.isItem(heldItem, TFCTags.Items.EXTINGUISHER))
                cir.setReturnValue(InteractionResult.PASS);
        }
    }
}
