// Stand-in for TFC's TFCSeaPickleBlock: one to four sea pickles.
package net.dries007.tfc.common.blocks.plant.coral;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TFCSeaPickleBlock extends Block {
    public static final IntegerProperty PICKLES = IntegerProperty.create("pickles", 1, 4);

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PICKLES); }
}
