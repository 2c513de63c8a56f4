// Stand-in for TFC's PlacedItemBlockEntity: up to four items laid in a 2x2 grid, each turned by its own angle,
// or one large item filling the block (its angle is the first). Its angles and the large-item flag are saved with it.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class PlacedItemBlockEntity extends InventoryBlockEntity<ItemStackHandler> {
    public boolean isHoldingLargeItem;
    private final float[] rotations = new float[4];

    public PlacedItemBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.PLACED_ITEM.get(), pos, state, new ItemStackHandler(4)); }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.putByte("isHoldingLargeItem", (byte) (isHoldingLargeItem ? 1 : 0));
        for (int i = 0; i < rotations.length; i++) tag.putFloat("rotation" + i, rotations[i]);
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        isHoldingLargeItem = tag.getByte("isHoldingLargeItem") != 0;
        for (int i = 0; i < rotations.length; i++) rotations[i] = tag.getFloat("rotation" + i);
    }
}
