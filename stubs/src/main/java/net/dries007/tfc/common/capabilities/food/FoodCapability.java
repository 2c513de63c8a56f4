// Stand-in for TFC's FoodCapability: the food capability of item stacks.
package net.dries007.tfc.common.capabilities.food;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public final class FoodCapability {
    public static final Capability<IFood> CAPABILITY = new Capability<>("tfc:food");

    @Nullable
    public static IFood get(ItemStack stack) { return stack.getCapability(CAPABILITY).resolve().orElse(null); }
}
