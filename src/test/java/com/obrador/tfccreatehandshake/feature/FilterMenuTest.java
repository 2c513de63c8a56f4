/*
 * Checks that Create's ghost item menu stores copies of TFC stacks with their time and heat
 * cleared, while the real stacks keep their values. A food goes in by quick move and an ingot by a
 * click while it is carried. The ghost slots and the originals are then read back.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obrador.tfccreatehandshake.Host;
import com.simibubi.create.foundation.gui.menu.GhostItemMenu;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.capabilities.heat.HeatHandler;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FilterMenuTest {
    /**
     * A test item whose stacks each get a food capability with five zero nutrients.
     */
    private static final Item FOOD = new Item() {
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            return new FoodHandler(new FoodData(new float[5], 1000));
        }
    };
    /**
     * A test item whose stacks each carry a heat capability.
     */
    private static final Item INGOT = new Item() {
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            return new HeatHandler();
        }
    };

    @BeforeAll
    static void start() {
        Host.start();
    }

    @Test
    void ghostSlotsFreezeFoodAndZeroHeat() {
        ItemStack food = new ItemStack(FOOD), ingot = new ItemStack(INGOT);
        // The originals must still hold a creation date of 500 and a temperature of 800 at the
        // end.
        FoodCapability.get(food).setCreationDate(500);
        HeatCapability.get(ingot).setTemperature(800);
        ItemStackHandler inventory = new ItemStackHandler(2);
        // The two stacks sit in slots 0 and 1 of the handler the menu is built over.
        inventory.setStackInSlot(0, food);
        inventory.setStackInSlot(1, ingot);
        GhostItemMenu menu = new GhostItemMenu(null, 1, new RecipeWrapper(inventory), 3);
        ServerPlayer player = new ServerPlayer(new ServerLevel());

        // Quick moving menu slot 0 sends the food into the ghost inventory, where the assertions
        // find it in ghost slot 0.
        menu.quickMoveStack(player, 0);
        menu.setCarried(ingot);
        // Menu slot 3, written as 2 + 1, is the ghost slot the assertions read as index 1.
        // Clicking it with the ingot carried puts a copy there.
        menu.clicked(2 + 1, 0, ClickType.PICKUP, player);
        // The ghost food reads -1 for its creation date and the ghost ingot reads 0 for its
        // temperature.
        assertEquals(-1, FoodCapability.get(menu.ghostInventory.getStackInSlot(0)).getCreationDate());
        assertEquals(0, HeatCapability.get(menu.ghostInventory.getStackInSlot(1)).getTemperature());
        // The originals still read 500 and 800, so the ghost slots got copies and the clearing
        // never touched the real stacks.
        assertEquals(500, FoodCapability.get(food).getCreationDate());
        assertEquals(800, HeatCapability.get(ingot).getTemperature());
    }
}
