// Stand-in for Create's ItemHelper: only copying one handler's slots into another.
package com.simibubi.create.foundation.item;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ItemHelper {
    /** Copies of the stacks, slot by slot, as far as both handlers have slots. */
    public static void copyContents(IItemHandler from, IItemHandlerModifiable to) {
        for (int slot = 0; slot < Math.min(from.getSlots(), to.getSlots()); slot++) to.setStackInSlot(slot, from.getStackInSlot(slot).m_41777_());
    }
}
