// Stand-in for Create's GhostItemMenu: a filter menu whose ghost slots hold copies of items, never the items themselves.
// Menu ids 0 to n-1 are the player's slots (the given container), the ghost slots follow.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class GhostItemMenu extends AbstractContainerMenu {
    public final ItemStackHandler ghostInventory;
    private final int playerSlots;

    public GhostItemMenu(MenuType<?> type, int id, Container playerInventory, int ghostSlots) {
        super(type, id);
        playerSlots = playerInventory.m_6643_();
        for (int i = 0; i < playerSlots; i++) addSlot(new Slot(playerInventory, i));
        ghostInventory = new ItemStackHandler(ghostSlots);
    }

    /** A click on a ghost slot puts one copy of the carried stack there, or clears it when nothing is carried. */
    public void clicked(int slotId, int dragType, ClickType clickType, Player player) {
        if (slotId < playerSlots || slotId >= playerSlots + ghostInventory.getSlots()) return;
        ghostInventory.setStackInSlot(slotId - playerSlots, getCarried().m_255036_(1));
    }

    /** Shift-click: a player's stack is copied into the first empty ghost slot; a ghost slot is cleared. */
    public ItemStack quickMoveStack(Player player, int index) {
        if (index >= playerSlots) {
            ghostInventory.setStackInSlot(index - playerSlots, ItemStack.f_41583_);
            return ItemStack.f_41583_;
        }
        ItemStack stack = slots.get(index).getItem();
        for (int slot = 0; slot < ghostInventory.getSlots() && !stack.m_41619_(); slot++) {
            if (!ghostInventory.getStackInSlot(slot).m_41619_()) continue;
            ghostInventory.insertItem(slot, stack.m_255036_(1), false);
            break;
        }
        return ItemStack.f_41583_;
    }

    public boolean m_6875_(Player player) { return true; }
}
