package com.obrador.tfccreatehandshake.mixin.deployer.interaction;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.simibubi.create.content.kinetics.deployer.DeployerHandler;

import net.dries007.tfc.common.blocks.devices.BlastFurnaceBlock;
import net.dries007.tfc.util.InteractionManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the Deployer try TFC {@code InteractionManager} item-use hooks when the block's own
 * {@code use()} did not consume the action. For certain held items the result is promoted
 * to CONSUME.
 */
@Mixin(DeployerHandler.class)
public abstract class DeployerHandlerMixin {

    /**
     * Inject at INVOKE ASSIGN of {@code BlockState.use()} inside {@code safeOnUse}.
     * The {@code @Local LocalRef<InteractionResult>} captures the existing result
     * variable so we can override it only when vanilla did not consume the action.
     */
    @Inject(method = "safeOnUse", at = @At(value = "INVOKE_ASSIGN",
        target = "Lnet/minecraft/world/level/block/state/BlockState;use("
            + "Lnet/minecraft/world/level/Level;"
            + "Lnet/minecraft/world/entity/player/Player;"
            + "Lnet/minecraft/world/InteractionHand;"
            + "Lnet/minecraft/world/phys/BlockHitResult;)"
            + "Lnet/minecraft/world/InteractionResult;"))
    private static void tfccreatehandshake$letDeployerTryTFCInteractions(
            BlockState state, Level world, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult ray,
            CallbackInfoReturnable<InteractionResult> cir,
            @Local LocalRef<InteractionResult> resultRef) {

        // With tfcInteractions off, the block's own use() result is left untouched.
        if (!AllConfigs.server().tfcInteractions.get()) return;
        // A result that already consumed the action is never overridden.
        if (resultRef.get().m_19077_()) return; // vanilla already consumed

        // TFC's item-use hooks see the stack in the hand the deployer is using.
        ItemStack heldItem = player.m_21120_(hand);
        // When no hook handles the item, the result is PASS, and it stays non-consuming unless
        // promoted below.
        InteractionResult result = InteractionManager.onItemUse(
                heldItem, new UseOnContext(player, hand, ray), false
        ).orElse(InteractionResult.PASS);

        // For this item, a FAIL from the hooks is reported as CONSUME.
        if (heldItem.m_150930_(Items.f_42521_) && result == InteractionResult.FAIL) {
            result = InteractionResult.CONSUME;
        } else if (heldItem.m_150930_(Items.f_42409_) && result == InteractionResult.PASS
                && state.m_60734_() instanceof BlastFurnaceBlock) {
            result = InteractionResult.CONSUME;
        }

        // Any outcome, including PASS, replaces the non-consuming result that use() returned.
        resultRef.set(result);
    }
}
