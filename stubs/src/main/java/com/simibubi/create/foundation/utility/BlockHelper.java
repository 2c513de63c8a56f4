// Stand-in for Create's BlockHelper: only how a schematicannon places a printed block.
package com.simibubi.create.foundation.utility;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BlockHelper {
    /** Places the printed state with no fluid in it, lets the block take the item, and loads the saved data into its block entity. */
    public static void placeSchematicBlock(Level world, BlockState state, BlockPos target, ItemStack stack, @Nullable CompoundTag data) {
        // A composter is printed empty: what fills it is not part of the schematic.
        if (state.m_60713_(Blocks.f_50715_)) state = state.m_60734_().m_49966_();
        if (state.m_61138_(BlockStateProperties.WATERLOGGED)) state = state.m_61124_(BlockStateProperties.WATERLOGGED, false);
        world.m_7731_(target, state, Block.UPDATE_ALL);
        state.m_60734_().m_6402_(world, target, state, null, stack);
        BlockEntity blockEntity = world.m_7702_(target);
        if (blockEntity != null && data != null) blockEntity.load(data);
    }
}
