// Stand-in for Minecraft 1.20.1's Slot: one slot of a container shown in a menu (SRG names where called).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;

    public Slot(Container container, int slot) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    /** Whether the stack may be put in this slot: any stack, unless a menu's own slot says otherwise. */
    public boolean m_5857_(ItemStack stack) { return true; }
}
