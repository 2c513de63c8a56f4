// Stand-in for Minecraft 1.20.1's CandleBlock: one to four candles, lit or not (unlit at first).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CandleBlock extends Block {
    public static final IntegerProperty f_152790_ = IntegerProperty.create("candles", 1, 4);


    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(f_152790_, BlockStateProperties.f_61443_);
    }
}
