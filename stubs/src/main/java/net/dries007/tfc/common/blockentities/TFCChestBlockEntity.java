// Stand-in for TFC's TFCChestBlockEntity: an 18-slot chest container that refuses oversized items.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.TFCTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class TFCChestBlockEntity extends InventoryBlockEntity<ItemStackHandler> implements Container {
    public TFCChestBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.CHEST.get(), pos, state, new ItemStackHandler(18) {
        public boolean isItemValid(int slot, ItemStack stack) { return isValid(stack); }
    }); }

    public static boolean isValid(ItemStack stack) { return !stack.m_204117_(TFCTags.Items.OVERSIZED); }

    public int m_6643_() { return inventory.getSlots(); }

    public ItemStack getItem(int slot) { return inventory.getStackInSlot(slot); }

    public void setItem(int slot, ItemStack stack) { inventory.setStackInSlot(slot, stack); }

    public boolean canPlaceItem(int slot, ItemStack stack) { return isValid(stack); }

    /**
     * This only checks that this block entity still sits at its position. Minecraft's chests also
     * require the player to be within 8 blocks.
     */
    public boolean m_6542_(Player player) { return f_58857_ != null && f_58857_.m_7702_(worldPosition) == this; }
}
