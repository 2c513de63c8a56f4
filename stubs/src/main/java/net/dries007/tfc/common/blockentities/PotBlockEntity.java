// Stand-in for TFC's PotBlockEntity: a pot over a firepit, with four fuel slots.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class PotBlockEntity extends AbstractFirepitBlockEntity<ItemStackHandler> {
    public PotBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.POT.get(), pos, state, new ItemStackHandler(4)); }
}
