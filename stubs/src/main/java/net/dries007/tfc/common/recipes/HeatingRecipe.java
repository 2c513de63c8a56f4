// Stand-in for TFC's HeatingRecipe: what an item melts into when heated (data in TFC; the list starts empty).
package net.dries007.tfc.common.recipes;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.world.item.*;
import net.minecraftforge.fluids.FluidStack;

public record HeatingRecipe(Item ingredient, FluidStack outputFluid) {
    private static final List<HeatingRecipe> RECIPES = new ArrayList<>();

    public static HeatingRecipe register(HeatingRecipe recipe) {
        RECIPES.add(recipe);
        return recipe;
    }

    /** The first recipe for the stack's item, or null. */
    @Nullable
    public static HeatingRecipe getRecipe(ItemStack stack) {
        return RECIPES.stream().filter(recipe -> stack.m_150930_(recipe.ingredient())).findFirst().orElse(null);
    }

    public FluidStack getDisplayOutputFluid() { return outputFluid; }
}
