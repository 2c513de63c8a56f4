// Stand-in for TFC's PlacedItemBlock: up to four items on the ground in a 2x2 grid; a flag per place.
package net.dries007.tfc.common.blocks.devices;

import java.util.stream.IntStream;

import net.dries007.tfc.common.blockentities.PlacedItemBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PlacedItemBlock extends Block implements EntityBlock {
    public static final BooleanProperty[] ITEM_PROPERTIES = IntStream.range(0, 4).mapToObj(i -> BooleanProperty.create("item" + i)).toArray(BooleanProperty[]::new);


    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(ITEM_PROPERTIES); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new PlacedItemBlockEntity(pos, state); }
}
