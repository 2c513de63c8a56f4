// Stand-in for TFC's DryingBricksBlock: one to four mud bricks drying on the ground.
package net.dries007.tfc.common.blocks.devices;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class DryingBricksBlock extends Block {
    public static final IntegerProperty COUNT = IntegerProperty.create("count", 1, 4);

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(COUNT); }
}
