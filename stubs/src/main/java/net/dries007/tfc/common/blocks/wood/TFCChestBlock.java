// Stand-in for TFC's TFCChestBlock: a wooden chest (single or a double half).
package net.dries007.tfc.common.blocks.wood;

import net.dries007.tfc.common.blockentities.TFCChestBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TFCChestBlock extends ChestBlock implements EntityBlock {
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new TFCChestBlockEntity(pos, state); }
}
