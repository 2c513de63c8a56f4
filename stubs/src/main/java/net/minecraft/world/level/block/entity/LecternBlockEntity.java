// Stand-in for Minecraft 1.20.1's LecternBlockEntity: a lectern and the book on it (its menu is left out). The type is
// passed in here, so that subclasses such as TFC's lectern keep their own.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class LecternBlockEntity extends BlockEntity {
    private ItemStack book = ItemStack.f_41583_;

    public LecternBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public ItemStack getBook() { return book; }

    public void setBook(ItemStack book) {
        this.book = book;
        setChanged();
    }
}
