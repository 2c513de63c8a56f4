// Stand-in for TFC's PlacedItemBlockEntity: up to four items laid in a 2x2 grid, each turned by its own angle,
// or one large item filling the block (its angle is the first).
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class PlacedItemBlockEntity extends InventoryBlockEntity<ItemStackHandler> {
    public boolean isHoldingLargeItem;
    private final float[] rotations = new float[4];

    public PlacedItemBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.PLACED_ITEM.get(), pos, state, new ItemStackHandler(4)); }
}
