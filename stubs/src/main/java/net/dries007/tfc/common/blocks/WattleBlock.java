// Stand-in for TFC's WattleBlock: unstained wattle, whose frame can also be woven.
package net.dries007.tfc.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class WattleBlock extends StainedWattleBlock {
    public static final BooleanProperty WOVEN = BooleanProperty.create("woven");

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(WOVEN);
    }
}
