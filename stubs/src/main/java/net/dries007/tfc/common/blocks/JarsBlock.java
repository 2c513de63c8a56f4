// Stand-in for TFC's JarsBlock: up to four jars in a 2x2 grid; a flag per place, jars in its block entity.
package net.dries007.tfc.common.blocks;

import java.util.stream.IntStream;

import net.dries007.tfc.common.blockentities.JarsBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class JarsBlock extends Block implements EntityBlock {
    public static final BooleanProperty[] ITEM_PROPERTIES = IntStream.range(0, 4).mapToObj(i -> BooleanProperty.create("item" + i)).toArray(BooleanProperty[]::new);


    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(ITEM_PROPERTIES); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new JarsBlockEntity(pos, state); }
}
