// Stand-in for Forge's RecipeWrapper: an item handler seen as a vanilla container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RecipeWrapper implements Container {
    protected final IItemHandlerModifiable inv;

    public RecipeWrapper(IItemHandlerModifiable inv) { this.inv = inv; }

    public int m_6643_() { return inv.getSlots(); }

    public ItemStack getItem(int slot) { return inv.getStackInSlot(slot); }

    public void setItem(int slot, ItemStack stack) { inv.setStackInSlot(slot, stack); }

    public boolean canPlaceItem(int slot, ItemStack stack) { return inv.isItemValid(slot, stack); }

    public boolean m_6542_(Player player) { return false; }
}
