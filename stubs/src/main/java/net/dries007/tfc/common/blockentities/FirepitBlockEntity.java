// Stand-in for TFC's FirepitBlockEntity: a firepit, with four fuel slots.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class FirepitBlockEntity extends AbstractFirepitBlockEntity<ItemStackHandler> {
    public FirepitBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.FIREPIT.get(), pos, state, new ItemStackHandler(4)); }
}
