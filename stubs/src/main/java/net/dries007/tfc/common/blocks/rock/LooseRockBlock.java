// Stand-in for TFC's LooseRockBlock: one to three loose rocks on the ground.
package net.dries007.tfc.common.blocks.rock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LooseRockBlock extends Block {
    public static final IntegerProperty COUNT = IntegerProperty.create("count", 1, 3);

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(COUNT); }
}
