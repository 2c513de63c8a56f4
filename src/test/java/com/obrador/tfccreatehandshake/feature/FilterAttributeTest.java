/*
 * Tests the item attributes the mod adds to Create's filters for TFC food traits, forging bonus,
 * melting output and nutrients. Each test builds some stacks and asks an attribute type which
 * attributes it offers for one of them. It then passes an offered attribute through the same save
 * and load that a filter uses. Finally it checks that the reloaded copy matches only the right
 * stacks and names the right translation key. For each of the four types, the blank attribute made
 * without a stack has an empty string as its one parameter.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.feature.item.AttributeTypesTFC;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FilterAttributeTest {
    /**
     * Fresh for each test method; it is passed to every attribute call that takes a level.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
    }

    /** A TFC food with the given nutrients. */
    private static ItemStack food(float... nutrients) {
        // Each call makes a new anonymous Item, so every food stack has its own item, with a
        // FoodHandler built over the given nutrient array.
        return new ItemStack(new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
                return new FoodHandler(new FoodData(nutrients, 24000));
            }
        });
    }

    /** The attribute as a filter stores it and reads it back. */
    private static ItemAttribute stored(ItemAttribute attribute) {
        // The round trip checks that an attribute's fields survive being written and read back,
        // not only its state in memory.
        return ItemAttribute.loadStatic(ItemAttribute.saveStatic(attribute));
    }

    private List<ItemAttribute> offered(ItemAttributeType type, ItemStack stack) {
        return type.getAllAttributes(stack, level);
    }

    @Test
    void foodTraitAttributeOffersEachTraitAndMatchesOnlyStacksWithIt() {
        ItemStack saltedAndBrined = food(0, 0, 0, 0, 0);
        // Traits are added straight to the capability's trait list. The type then offers them with
        // brined at index 1.
        FoodCapability.get(saltedAndBrined).getTraits().addAll(List.of(FoodTrait.SALTED, FoodTrait.BRINED));
        ItemStack salted = food(0, 0, 0, 0, 0);
        FoodCapability.get(salted).getTraits().add(FoodTrait.SALTED);

        List<ItemAttribute> attributes = offered(AttributeTypesTFC.IS_FOOD_TRAIT, saltedAndBrined);
        // One attribute is offered per trait on the stack, so two traits give two.
        assertEquals(2, attributes.size());
        ItemAttribute brined = stored(attributes.get(1));
        assertTrue(brined.appliesTo(saltedAndBrined, level));
        // A match needs the stored trait on the stack, so a stack with only salted fails the
        // brined attribute.
        assertFalse(brined.appliesTo(salted, level));
        assertArrayEquals(new Object[] {"tfc.tooltip.food_trait.brined"}, brined.getTranslationParameters());
        assertArrayEquals(new Object[] {""}, AttributeTypesTFC.IS_FOOD_TRAIT.createAttribute().getTranslationParameters());
        // A vanilla item stack is offered no attributes at all.
        assertEquals(List.of(), offered(AttributeTypesTFC.IS_FOOD_TRAIT, new ItemStack(Items.f_42398_)));
    }

    @Test
    void forgingBonusAttributeReadsTheIntTag() {
        ItemStack expert = new ItemStack(Items.f_42409_);
        // Bonus 3 maps to the expert key, and the attribute built from it rejects the stack with
        // bonus 1.
        expert.getOrCreateTag().m_128405_("tfc:forging_bonus", 3);
        ItemStack modest = new ItemStack(Items.f_42409_);
        modest.getOrCreateTag().m_128405_("tfc:forging_bonus", 1);
        ItemStack notAnInt = new ItemStack(Items.f_42409_);
        // The same key is written another way here, and the notAnInt stack is offered no attribute
        // at all.
        notAnInt.getOrCreateTag().m_128359_("tfc:forging_bonus", "3");

        // Only the first offered attribute is used; how many are offered is not checked.
        ItemAttribute attribute = stored(offered(AttributeTypesTFC.IS_FORGING_BONUS, expert).get(0));
        assertTrue(attribute.appliesTo(expert, level));
        assertFalse(attribute.appliesTo(modest, level));
        assertArrayEquals(new Object[] {"tfc.enum.forgingbonus.expert"}, attribute.getTranslationParameters());
        assertEquals(List.of(), offered(AttributeTypesTFC.IS_FORGING_BONUS, notAnInt));
        assertArrayEquals(new Object[] {""}, AttributeTypesTFC.IS_FORGING_BONUS.createAttribute().getTranslationParameters());
    }

    @Test
    void meltsIntoAttributeUsesTheHeatingRecipesOutputFluid() {
        Item ore = new Item();
        Item other = new Item();
        Item burnsAway = new Item();
        // There are three recipes: two melt into different fluids and one yields an empty fluid
        // stack.
        HeatingRecipe.register(new HeatingRecipe(ore, new FluidStack(Fluids.f_76195_, 100)));
        HeatingRecipe.register(new HeatingRecipe(other, new FluidStack(Fluids.f_76193_, 100)));
        HeatingRecipe.register(new HeatingRecipe(burnsAway, FluidStack.EMPTY));

        // Matching compares the recipe's output fluid, so the other item, which melts into a
        // different fluid, fails.
        ItemAttribute attribute = stored(offered(AttributeTypesTFC.MELTS_INTO, new ItemStack(ore)).get(0));
        assertTrue(attribute.appliesTo(new ItemStack(ore), level));
        assertFalse(attribute.appliesTo(new ItemStack(other), level));
        // The parameter is the translation key of the recipe's fluid.
        assertArrayEquals(new Object[] {"block.minecraft.lava"}, attribute.getTranslationParameters());
        // An empty output fluid offers nothing, and so does the vanilla stack.
        assertEquals(List.of(), offered(AttributeTypesTFC.MELTS_INTO, new ItemStack(burnsAway)));
        assertEquals(List.of(), offered(AttributeTypesTFC.MELTS_INTO, new ItemStack(Items.f_42398_)));
        assertArrayEquals(new Object[] {""}, AttributeTypesTFC.MELTS_INTO.createAttribute().getTranslationParameters());
    }

    @Test
    void nutrientAttributeOffersEachNutrientAboveZero() {
        // Of the five nutrient values only 2.5 and 1 are above zero, so two attributes are
        // offered. The first, for index 1, is fruit.
        ItemStack fruitAndProtein = food(0, 2.5f, 0, 1, 0);
        ItemStack grain = food(3, 0, 0, 0, 0);

        List<ItemAttribute> attributes = offered(AttributeTypesTFC.GIVES_FOOD_NUTRIENT, fruitAndProtein);
        assertEquals(2, attributes.size());
        ItemAttribute fruit = stored(attributes.get(0));
        assertTrue(fruit.appliesTo(fruitAndProtein, level));
        // Grain has 3 in the first slot and 0 for fruit, so the fruit attribute rejects it.
        assertFalse(fruit.appliesTo(grain, level));
        assertArrayEquals(new Object[] {"tfc.enum.nutrient.fruit"}, fruit.getTranslationParameters());
        assertArrayEquals(new Object[] {""}, AttributeTypesTFC.GIVES_FOOD_NUTRIENT.createAttribute().getTranslationParameters());
    }
}
