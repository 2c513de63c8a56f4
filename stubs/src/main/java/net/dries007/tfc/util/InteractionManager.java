// Stand-in for TFC's InteractionManager: item-use actions by item, tried when an item is used on a block.
package net.dries007.tfc.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public final class InteractionManager {
    private static final Map<Predicate<ItemStack>, OnItemUseAction> ACTIONS = new LinkedHashMap<>();

    public static void register(Predicate<ItemStack> test, OnItemUseAction action) { ACTIONS.put(test, action); }

    /** The first registered action whose test matches the stack decides; none gives empty. */
    public static Optional<InteractionResult> onItemUse(ItemStack stack, UseOnContext context, boolean isInner) {
        return ACTIONS.entrySet().stream().filter(e -> e.getKey().test(stack)).findFirst().map(e -> e.getValue().onItemUse(stack, context));
    }

    @FunctionalInterface
    public interface OnItemUseAction {
        InteractionResult onItemUse(ItemStack stack, UseOnContext context);
    }
}
