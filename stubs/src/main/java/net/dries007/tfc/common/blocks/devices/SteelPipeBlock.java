// Stand-in for TFC's SteelPipeBlock: a steel fluid pipe, connected on any of its sides.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blocks.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;

public class SteelPipeBlock extends Block implements DirectionPropertyBlock {

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PROPERTIES); }
}
