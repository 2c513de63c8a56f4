// Stand-in for TFC's SluiceBlock: a two-block sluice; UPPER tells the halves apart.
package net.dries007.tfc.common.blocks.devices;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SluiceBlock extends Block {
    public static final BooleanProperty UPPER = BooleanProperty.create("upper");
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;


    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(UPPER, FACING); }
}
