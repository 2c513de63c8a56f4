// Stand-in for TFC's InteractionManager: item-use actions by item, tried when an item is used on a block.
package net.dries007.tfc.util;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public final class InteractionManager {
    private static final Map<Predicate<ItemStack>, OnItemUseAction> ACTIONS = new LinkedHashMap<>();
    private static boolean active;

    public static void register(Predicate<ItemStack> test, OnItemUseAction action) { ACTIONS.put(test, action); }

    /** The first action whose test matches the stack decides; none gives empty. While an action runs, only inner calls reach the actions. */
    public static Optional<InteractionResult> onItemUse(ItemStack stack, UseOnContext context, boolean isInner) {
        if (active && !isInner) return Optional.empty();
        for (Map.Entry<Predicate<ItemStack>, OnItemUseAction> entry : ACTIONS.entrySet()) {
            if (!entry.getKey().test(stack)) continue;
            boolean was = active;
            active = true;
            try {
                return Optional.of(entry.getValue().onItemUse(stack, context));
            } finally {
                active = was;
            }
        }
        return Optional.empty();
    }

    @FunctionalInterface
    public interface OnItemUseAction {
        InteractionResult onItemUse(ItemStack stack, UseOnContext context);
    }
}
