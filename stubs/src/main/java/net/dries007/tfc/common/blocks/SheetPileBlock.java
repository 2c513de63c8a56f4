// Stand-in for TFC's SheetPileBlock: metal sheets on a block's faces (a flag per face; sheets in its block entity).
package net.dries007.tfc.common.blocks;

import net.dries007.tfc.common.blockentities.SheetPileBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;

public class SheetPileBlock extends Block implements DirectionPropertyBlock, EntityBlock {

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PROPERTIES); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SheetPileBlockEntity(pos, state); }
}
