/*
 * Create item-filter attribute that matches stacks whose TFC food capability carries a given food
 * trait. The nested Type offers one attribute per trait found on a sample stack. save and load
 * persist the chosen trait by its registry id under "foodTrait". appliesTo recomputes the trait
 * list on every call, so matching follows the stack's current traits.
 */
package com.obrador.tfccreatehandshake.feature.item.attributes;

import com.obrador.tfccreatehandshake.feature.item.AttributeTypesTFC;
import com.obrador.tfccreatehandshake.mixin.accessor.FoodTraitAccessor;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TFCFoodTraitAttribute implements ItemAttribute {

    /**
     * Null for the blank attribute returned by createAttribute until load fills it in.
     */
    @Nullable
    private FoodTrait foodTrait;

    public TFCFoodTraitAttribute(@Nullable FoodTrait foodTrait) {
        this.foodTrait = foodTrait;
    }

    /**
     * Stacks without a food capability yield an empty list, so they match no trait.
     */
    private static List<FoodTrait> extractFoodTraits(ItemStack stack) {
        IFood food = FoodCapability.get(stack);
        if (food != null) {
            return food.getTraits();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean appliesTo(ItemStack itemStack, Level level) {
        return extractFoodTraits(itemStack).contains(foodTrait);
    }

    @Override
    public String getTranslationKey() {
        return "is_food_trait";
    }

    @Override
    public Object[] getTranslationParameters() {
        // Falls back to an empty string parameter when no trait is set.
        String parameter = "";
        if (foodTrait != null) {
            // The trait's translation key is read through a mixin accessor and resolved to display
            // text here.
            String translation_key = ((FoodTraitAccessor)foodTrait).tfccreatehandshake$getTranslationKey();
            parameter = Component.m_237115_(translation_key).getString();
        }
        return new Object[]{parameter};
    }

    @Override
    public ItemAttributeType getType() {
        return AttributeTypesTFC.IS_FOOD_TRAIT;
    }

    @Override
    public void save(CompoundTag nbt) {
        // A blank attribute writes nothing, leaving the tag without the key so load keeps the
        // field null.
        if (foodTrait == null) return;

        ResourceLocation id = FoodTrait.getId(foodTrait);
        nbt.m_128359_("foodTrait", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        if (nbt.m_128441_("foodTrait")) {
            ResourceLocation id = ResourceLocation.m_135820_(nbt.m_128461_("foodTrait"));
            // If the stored string does not parse, the trait is left unchanged.
            if (id != null) {
                foodTrait = FoodTrait.getTrait(id);
            }
        }

    }

    public static class Type implements ItemAttributeType {
        public @NotNull ItemAttribute createAttribute() {
            return new TFCFoodTraitAttribute(null);
        }
        /**
         * A stack with two traits produces two attributes, one per trait; a stack that is not food
         * produces none.
         */
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            List<ItemAttribute> list = new ArrayList<>();
            for (FoodTrait trait : extractFoodTraits(stack)) {
                list.add(new TFCFoodTraitAttribute(trait));
            }
            return list;
        }
    }

}
