// Stand-in for TFC's GrillBlockEntity: a grill over a firepit, with four fuel slots.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class GrillBlockEntity extends AbstractFirepitBlockEntity<ItemStackHandler> {
    public GrillBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.GRILL.get(), pos, state, new ItemStackHandler(4)); }
}
