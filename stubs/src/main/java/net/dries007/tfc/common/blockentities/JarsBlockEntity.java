// Stand-in for TFC's JarsBlockEntity: the four jars of a 2x2 jar grid, one slot each.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class JarsBlockEntity extends InventoryBlockEntity<ItemStackHandler> {
    public JarsBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.JARS.get(), pos, state, new ItemStackHandler(4) {
        public int getSlotLimit(int slot) { return 1; }
    }); }
}
