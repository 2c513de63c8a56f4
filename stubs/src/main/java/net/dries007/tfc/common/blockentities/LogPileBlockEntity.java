// Stand-in for TFC's LogPileBlockEntity: four slots of up to four logs (tfc:log_pile_logs).
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.TFCTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class LogPileBlockEntity extends InventoryBlockEntity<ItemStackHandler> {
    public LogPileBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.LOG_PILE.get(), pos, state, new ItemStackHandler(4) {
        public int getSlotLimit(int slot) { return 4; }

        public boolean isItemValid(int slot, ItemStack stack) { return stack.m_204117_(TFCTags.Items.LOG_PILE_LOGS); }
    }); }

    public int getSlotStackLimit(int slot) { return inventory.getSlotLimit(slot); }
}
