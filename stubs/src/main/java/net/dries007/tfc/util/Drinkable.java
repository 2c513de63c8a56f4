// Stand-in for TFC's Drinkable: drinks by fluid (data in TFC; the registry starts empty).
package net.dries007.tfc.util;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.world.level.material.Fluid;

public record Drinkable(Fluid fluid, boolean mayDrinkWhenFull) {
    private static final Map<Fluid, Drinkable> REGISTRY = new HashMap<>();

    public static Drinkable register(Drinkable drinkable) {
        REGISTRY.put(drinkable.fluid(), drinkable);
        return drinkable;
    }

    @Nullable
    public static Drinkable get(Fluid fluid) { return REGISTRY.get(fluid); }
}
