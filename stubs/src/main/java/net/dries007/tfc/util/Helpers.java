// Stand-in for TFC's Helpers: enum translation, tag checks, and the click TFC devices share.
package net.dries007.tfc.util;

import javax.annotation.Nullable;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public final class Helpers {
    /** "tfc.enum.<enum class>.<constant>", e.g. tfc.enum.nutrient.grain. */
    public static MutableComponent translateEnum(Enum<?> value) {
        return Component.m_237115_("tfc.enum." + value.getDeclaringClass().getSimpleName().toLowerCase() + "." + value.name().toLowerCase());
    }

    public static boolean isItem(ItemStack stack, TagKey<Item> tag) { return stack.m_204117_(tag); }

    /**
     * A device block's own click: a fire starter starts a fire there (lighting the device unless a StartFireEvent
     * listener cancels it); any other held item goes into the device's inventory, as far as it fits.
     */
    public static InteractionResult useDevice(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand, BlockHitResult hit, @Nullable Runnable light) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41619_()) return InteractionResult.PASS;
        if (light != null && (isItem(held, TFCTags.Items.STARTS_FIRES_WITH_DURABILITY) || isItem(held, TFCTags.Items.STARTS_FIRES_WITH_ITEMS))) {
            if (!StartFireEvent.startFire(level, pos, state)) light.run();
            return InteractionResult.SUCCESS;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        IItemHandler inventory = blockEntity == null ? null : blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, hit.m_82434_()).orElse(null);
        if (inventory == null) return InteractionResult.PASS;
        ItemStack rest = held;
        for (int slot = 0; slot < inventory.getSlots() && !rest.m_41619_(); slot++) rest = inventory.insertItem(slot, rest, false);
        if (rest.m_41613_() == held.m_41613_()) return InteractionResult.PASS;
        player.setItemInHand(hand, rest);
        return InteractionResult.SUCCESS;
    }
}
