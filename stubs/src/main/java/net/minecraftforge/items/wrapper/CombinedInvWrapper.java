// Stand-in for Forge's CombinedInvWrapper: several item handlers seen as one, their slots in order.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
    protected final IItemHandlerModifiable[] itemHandler;

    public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) { this.itemHandler = itemHandler; }

    /**
     * Sizes are read again on each call; Forge's fixes them when constructed.
     */
    private int handlerIndex(int slot) {
        // A negative slot reaches the first handler; Forge's treats it as out of range.
        for (int i = 0; i < itemHandler.length; i++) {
            if (slot < itemHandler[i].getSlots()) return i;
            slot -= itemHandler[i].getSlots();
        }
        return -1;
    }

    private int localSlot(int slot, int handler) {
        for (int i = 0; i < handler; i++) slot -= itemHandler[i].getSlots();
        return slot;
    }

    public int getSlots() {
        int slots = 0;
        for (IItemHandlerModifiable handler : itemHandler) slots += handler.getSlots();
        return slots;
    }

    public ItemStack getStackInSlot(int slot) {
        int h = handlerIndex(slot);
        return h < 0 ? ItemStack.f_41583_ : itemHandler[h].getStackInSlot(localSlot(slot, h));
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        int h = handlerIndex(slot);
        if (h >= 0) itemHandler[h].setStackInSlot(localSlot(slot, h), stack);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int h = handlerIndex(slot);
        return h < 0 ? stack : itemHandler[h].insertItem(localSlot(slot, h), stack, simulate);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int h = handlerIndex(slot);
        return h < 0 ? ItemStack.f_41583_ : itemHandler[h].extractItem(localSlot(slot, h), amount, simulate);
    }

    public int getSlotLimit(int slot) {
        int h = handlerIndex(slot);
        return h < 0 ? 0 : itemHandler[h].getSlotLimit(localSlot(slot, h));
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        int h = handlerIndex(slot);
        return h >= 0 && itemHandler[h].isItemValid(localSlot(slot, h), stack);
    }
}
