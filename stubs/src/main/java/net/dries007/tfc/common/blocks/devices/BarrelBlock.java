// Stand-in for TFC's BarrelBlock: a barrel facing any way (up when standing), maybe on a rack.
package net.dries007.tfc.common.blocks.devices;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BarrelBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty RACK = BooleanProperty.create("rack");

    public BarrelBlock() { registerDefaultState(m_49966_().m_61124_(FACING, Direction.UP)); }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, RACK); }
}
