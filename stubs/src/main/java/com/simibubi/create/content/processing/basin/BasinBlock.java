// Stand-in for Create's BasinBlock: a block carrying a basin block entity.
package com.simibubi.create.content.processing.basin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BasinBlock extends Block implements EntityBlock {
    /**
     * The type is made here, whereas Create takes the registered basin type.
     */
    public static final BlockEntityType<BasinBlockEntity> TYPE = new BlockEntityType<>((pos, state) -> new BasinBlockEntity(BasinBlock.TYPE, pos, state));

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return TYPE.create(pos, state); }
}
