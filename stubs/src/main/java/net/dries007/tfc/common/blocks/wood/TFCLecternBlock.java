// Stand-in for TFC's TFCLecternBlock: a wooden lectern with its block entity.
package net.dries007.tfc.common.blocks.wood;

import net.dries007.tfc.common.blockentities.TFCLecternBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TFCLecternBlock extends Block implements EntityBlock {
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new TFCLecternBlockEntity(pos, state); }
}
