/*
 * Create filter attribute that matches food stacks supplying a given TFC nutrient. extractFoodData
 * scans the stack's nutrient array and collects each nutrient with a positive amount. Type offers
 * one attribute per such nutrient, and save and load keep the chosen one as its ordinal under
 * "foodNutrient".
 */
package com.obrador.tfccreatehandshake.feature.item.attributes;

import com.obrador.tfccreatehandshake.feature.item.AttributeTypesTFC;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.capabilities.food.Nutrient;
import net.dries007.tfc.util.Helpers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TFCNutrientAttribute implements ItemAttribute {

    @Nullable
    private Nutrient nutrient;

    public TFCNutrientAttribute(@Nullable Nutrient nutrient) {
        this.nutrient = nutrient;
    }

    /**
     * Index i of the nutrient array lines up with Nutrient.VALUES[i]; for example, amounts that
     * are zero everywhere except 2.0 at index 1 give a list holding only VALUES[1].
     */
    private static List<Nutrient> extractFoodData(ItemStack stack) {
        List<Nutrient> nutrients = new ArrayList<>();
        IFood food = FoodCapability.get(stack);
        if (food != null) {
            float[] foodData = food.getData().nutrients();
            for (int i = 0; i < Nutrient.TOTAL; i++) {
                // Zero or negative amounts are excluded, so a nutrient must be strictly positive
                // to match.
                if (foodData[i] > 0) {
                    nutrients.add(Nutrient.VALUES[i]);
                }
            }
        }
        return nutrients;
    }

    @Override
    public boolean appliesTo(ItemStack itemStack, Level level) {
        // The nutrient list is rebuilt from the stack's current food data on every call.
        return extractFoodData(itemStack).contains(nutrient);
    }

    @Override
    public String getTranslationKey() {
        return "gives_food_nutrient";
    }

    @Override
    public Object[] getTranslationParameters() {
        String parameter = "";
        if (nutrient != null) {
            parameter = Helpers.translateEnum(nutrient).getString();
        }
        return new Object[]{parameter};
    }

    @Override
    public ItemAttributeType getType() {
        return AttributeTypesTFC.GIVES_FOOD_NUTRIENT;
    }

    @Override
    public void save(CompoundTag nbt) {
        // A blank attribute writes nothing, so load leaves the field null.
        if (nutrient == null) return;

        // Stored as an int ordinal, so the saved value depends on the order of the Nutrient
        // values.
        nbt.m_128405_("foodNutrient", nutrient.ordinal());
    }

    @Override
    public void load(CompoundTag nbt) {
        if (nbt.m_128441_("foodNutrient")) {
            // Converted back with Nutrient.valueOf on the stored int.
            nutrient = Nutrient.valueOf(nbt.m_128451_("foodNutrient"));
        }

    }

    public static class Type implements ItemAttributeType {
        public @NotNull ItemAttribute createAttribute() {
            return new TFCNutrientAttribute(null);
        }
        /**
         * A food with three positive nutrients yields three attributes; a stack that is not food
         * yields none.
         */
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            List<ItemAttribute> list = new ArrayList<>();
            for (Nutrient nutrient : extractFoodData(stack)) {
                list.add(new TFCNutrientAttribute(nutrient));
            }
            return list;
        }
    }
}
