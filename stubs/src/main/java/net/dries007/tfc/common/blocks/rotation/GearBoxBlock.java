// Stand-in for TFC's GearBoxBlock: a wooden gear box, with a shaft on any of its sides.
package net.dries007.tfc.common.blocks.rotation;

import net.dries007.tfc.common.blocks.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;

public class GearBoxBlock extends Block implements DirectionPropertyBlock {

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PROPERTIES); }
}
