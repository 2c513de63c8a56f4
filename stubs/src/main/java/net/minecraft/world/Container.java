// Stand-in for Minecraft 1.20.1's Container: numbered item slots (SRG names where the mod calls them).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default int getMaxStackSize() { return 64; }

    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }

    default void setChanged() {}

    /** Whether the player may keep using the container. */
    boolean m_6542_(Player player);

    /** The player stopped using the container. */
    default void m_5785_(Player player) {}
}
