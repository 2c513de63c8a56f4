// Stand-in for Forge's InvWrapper: a vanilla container seen as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public int getSlots() { return inv.m_6643_(); }

    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        inv.setItem(slot, stack);
        inv.setChanged();
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        if (!isItemValid(slot, stack)) return stack;
        ItemStack existing = inv.getItem(slot);
        if (!existing.m_41619_() && !ItemStack.isSameItemSameTags(stack, existing)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.m_41613_();
        int moved = Math.max(0, Math.min(room, stack.m_41613_()));
        if (moved == 0) return stack;
        // Stores a copy; Forge's puts the given stack itself in an empty slot when all of it fits.
        if (!simulate) setStackInSlot(slot, stack.m_255036_(existing.m_41613_() + moved));
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.getItem(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, existing.m_41613_());
        // Writes the remainder with setItem; Forge's takes it out through the container's
        // removeItem.
        if (!simulate) setStackInSlot(slot, taken == existing.m_41613_() ? ItemStack.f_41583_ : existing.m_255036_(existing.m_41613_() - taken));
        return existing.m_255036_(taken);
    }

    public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }

    public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }
}
