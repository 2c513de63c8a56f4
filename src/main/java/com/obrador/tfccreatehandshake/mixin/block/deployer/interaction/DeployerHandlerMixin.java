/*
 * Runs inside Create's DeployerHandler.safeOnUse right after BlockState.use assigns its result to
 * a local. When tfcInteractions is on and that result fails the check below, the local is replaced
 * with the result of TFC's InteractionManager.onItemUse. That call uses the held stack and a
 * UseOnContext built from the deployer player, hand and hit. INVOKE_ASSIGN fires after the
 * assignment, so resultRef already holds use's value, and setting it changes what safeOnUse goes
 * on with.
 */
package com.obrador.tfccreatehandshake.mixin.block.deployer.interaction;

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

@Mixin(DeployerHandler.class)
public abstract class DeployerHandlerMixin {

    @Inject(method = "safeOnUse", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/world/level/block/state/BlockState;use(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;Lnet/minecraft/world/phys/BlockHitResult;)Lnet/minecraft/world/InteractionResult;"))
    private static void tfccreatehandshake$letDeployerTryTFCInteractions(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult ray, CallbackInfoReturnable<InteractionResult> cir, @Local LocalRef<InteractionResult> resultRef) {
        if (AllConfigs.server().tfcInteractions.get() && !resultRef.get().m_19077_()) {
            ItemStack held = player.m_21120_(hand);
            // If onItemUse returns an empty Optional, the result becomes PASS.
            InteractionResult result = InteractionManager.onItemUse(held, new UseOnContext(player, hand, ray), false).orElse(InteractionResult.PASS);
            // For this one item, a FAIL from the TFC interaction is turned into CONSUME.
            if (held.m_150930_(Items.f_42521_) && result == InteractionResult.FAIL) {
                result = InteractionResult.CONSUME;
            } else if (held.m_150930_(Items.f_42409_) && result == InteractionResult.PASS && (state.m_60734_() instanceof BlastFurnaceBlock)) {
                // For this second item, a PASS against a BlastFurnaceBlock is turned into CONSUME.
                result = InteractionResult.CONSUME;
            }
            // The local is written whenever this branch runs, so the original use result is
            // dropped even when the new result is plain PASS.
            resultRef.set(result);
        }
    }
}
