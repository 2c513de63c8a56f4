// Stand-in for TFC's HandWheelBlock: a hand wheel base, holding its wheel or not.
package net.dries007.tfc.common.blocks.rotation;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class HandWheelBlock extends Block {
    public static final BooleanProperty HAS_WHEEL = BooleanProperty.create("has_wheel");


    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HAS_WHEEL); }
}
