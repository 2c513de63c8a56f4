// Stand-in for TFC's FoodTrait: a preservation trait that changes how fast food decays, registered by id.
package net.dries007.tfc.common.capabilities.food;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * A repeated id is accepted here and overwrites the earlier entry, while TFC's trait registry
 * rejects a duplicate id.
 */
public class FoodTrait {
    private static final Map<ResourceLocation, FoodTrait> REGISTRY = new HashMap<>();
    private static final Map<FoodTrait, ResourceLocation> IDS = new HashMap<>();

    public static final FoodTrait SALTED = register("salted", 0.5f);
    public static final FoodTrait BRINED = register("brined", 0.5f);

    private final float decayModifier;
    private final String translationKey;

    public FoodTrait(float decayModifier, String translationKey) {
        this.decayModifier = decayModifier;
        this.translationKey = translationKey;
    }

    public static FoodTrait register(ResourceLocation id, FoodTrait trait) {
        REGISTRY.put(id, trait);
        IDS.put(trait, id);
        return trait;
    }

    private static FoodTrait register(String name, float decayModifier) {
        return register(new ResourceLocation("tfc", name), new FoodTrait(decayModifier, "tfc.tooltip.food_trait." + name));
    }

    public static ResourceLocation getId(FoodTrait trait) { return IDS.get(trait); }

    @Nullable
    public static FoodTrait getTrait(ResourceLocation id) { return REGISTRY.get(id); }

    public float getDecayModifier() { return decayModifier; }
}
