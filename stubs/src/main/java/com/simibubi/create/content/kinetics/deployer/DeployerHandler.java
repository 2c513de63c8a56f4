// Stand-in for Create's DeployerHandler: a deployer using its held item on what is in front of it: a player there is
// handed a drink, otherwise the block is used. Punching, placing and item use without a block are left out.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.AllTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DeployerHandler {
    /** The deployer's player uses its main hand on clickedPos, hitting the given side of the block there. */
    public static void activateInner(DeployerFakePlayer player, BlockPos clickedPos, Direction side) {
        Level level = player.level();
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        Player target = level.m_45976_(Player.class, new AABB(clickedPos)).stream().filter(p -> p != player).findFirst().orElse(null);
        if (target != null && AllTags.AllItemTags.DEPLOYABLE_DRINK.matches(stack.m_41720_())) {
            // A drink goes into the empty hand of the player in front, when they may take it.
            if (AllTags.AllItemTags.DEPLOYABLE_DRINK.matches(stack) && target.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                target.setItemInHand(InteractionHand.MAIN_HAND, stack);
                player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
            return;
        }
        BlockHitResult hit = new BlockHitResult(Vec3.m_82528_(clickedPos).m_82520_(0.5, 0.5, 0.5), side, clickedPos, false);
        safeOnUse(level.m_8055_(clickedPos), level, clickedPos, player, InteractionHand.MAIN_HAND, hit);
    }

    /** The block's own use with the deployer's item. */
    public static InteractionResult safeOnUse(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult ray) {
        InteractionResult result = state.m_60664_(world, player, hand, ray);
        return result;
    }
}
