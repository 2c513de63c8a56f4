// Stand-in for Create's BlockMovementChecksImpl: Create's own answers for blocks no registered check decides
// (candles stand on the block below, a double chest half clings to its other half).
package com.simibubi.create.impl.contraption;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class BlockMovementChecksImpl {
    public static boolean isBlockAttachedTowardsFallback(BlockState state, Level world, BlockPos pos, Direction direction) {
        Block block = state.m_60734_();
        boolean attached;
        if (block instanceof CandleBlock || block instanceof CandleCakeBlock) attached = direction == Direction.DOWN;
        else if (block instanceof ChestBlock) attached = state.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE && ChestBlock.m_51584_(state) == direction;
        else attached = false;
        return attached;
    }

    public static boolean isBrittleFallback(BlockState state) {
        return state.m_60734_() instanceof CandleBlock || state.m_60734_() instanceof CandleCakeBlock;
    }
}
