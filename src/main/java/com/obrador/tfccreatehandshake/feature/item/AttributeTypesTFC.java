/*
 * Registers four Create item filter attribute types for TFC into Create's item attribute type
 * registry, each under the "tfc" namespace: food traits, forging bonuses, what an item melts into,
 * and food nutrients. Each static field holds its registered type. The registrations run in field
 * order when the class is initialized. registerAll has an empty body; calling it only forces that
 * initialization.
 */
package com.obrador.tfccreatehandshake.feature.item;

import com.obrador.tfccreatehandshake.feature.item.attributes.TFCFoodTraitAttribute;
import com.obrador.tfccreatehandshake.feature.item.attributes.TFCForgingBonusAttribute;
import com.obrador.tfccreatehandshake.feature.item.attributes.TFCMeltsIntoAttribute;
import com.obrador.tfccreatehandshake.feature.item.attributes.TFCNutrientAttribute;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * The filter attribute types are registered under the "tfc" namespace when this class is initialized.
 */
public class AttributeTypesTFC {
    public static final ItemAttributeType IS_FOOD_TRAIT = register("is_food_trait", new TFCFoodTraitAttribute.Type());
    public static final ItemAttributeType IS_FORGING_BONUS = register("is_forging_bonus", new TFCForgingBonusAttribute.Type());
    public static final ItemAttributeType MELTS_INTO = register("melts_into", new TFCMeltsIntoAttribute.Type());
    public static final ItemAttributeType GIVES_FOOD_NUTRIENT = register("gives_food_nutrient", new TFCNutrientAttribute.Type());

    /**
     * Returns the same type it was given, so each field both registers its type and keeps a handle
     * to it.
     */
    private static ItemAttributeType register(String id, ItemAttributeType type) {
        return Registry.m_122965_(CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE, ResourceLocation.fromNamespaceAndPath("tfc", id), type);
    }

    /**
     * Calling this loads the class, which registers the types above.
     */
    public static void registerAll() {
    }
}
