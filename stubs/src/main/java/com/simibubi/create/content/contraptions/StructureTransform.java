// Stand-in for Create's StructureTransform: a turn about an axis (the vertical one unless given), then a mirror, then a
// move, applied to the positions, block states and block entities of a moved structure. Positions turn about the
// vertical axis only.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.contraption.transformable.MovedBlockTransformerRegistries;
import com.simibubi.create.api.contraption.transformable.TransformableBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class StructureTransform {
    public final BlockPos offset;
    public final Rotation rotation;
    public final Mirror mirror;
    public final Direction.Axis rotationAxis;

    public StructureTransform(BlockPos offset, Rotation rotation, Mirror mirror) {
        this(offset, Direction.Axis.Y, rotation, mirror);
    }

    public StructureTransform(BlockPos offset, Direction.Axis rotationAxis, Rotation rotation, Mirror mirror) {
        this.offset = offset;
        this.rotationAxis = rotationAxis;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    public Direction rotateFacing(Direction facing) {
        for (int i = 0; i < rotation.ordinal(); i++) facing = facing.getClockWise(rotationAxis);
        return facing;
    }

    public Direction mirrorFacing(Direction facing) { return mirror.m_54848_(facing); }

    /** Where a structure-local position lands in the level. */
    public BlockPos apply(BlockPos localPos) {
        int x = localPos.m_123341_(), z = localPos.m_123343_();
        for (int i = 0; i < rotation.ordinal(); i++) {
            int turned = -z;
            z = x;
            x = turned;
        }
        if (mirror == Mirror.LEFT_RIGHT) z = -z;
        if (mirror == Mirror.FRONT_BACK) x = -x;
        return offset.offset(x, localPos.m_123342_(), z);
    }

    /** A registered transformer first, then the block's own, else the facing properties turn and mirror. */
    public BlockState apply(BlockState state) {
        MovedBlockTransformerRegistries.BlockTransformer transformer = MovedBlockTransformerRegistries.BLOCK_TRANSFORMERS.get(state.m_60734_());
        if (transformer != null) return transformer.transform(state, this);
        if (state.m_60734_() instanceof TransformableBlock block) return block.transform(state, this);
        if (state.m_61138_(BlockStateProperties.FACING))
            state = state.m_61124_(BlockStateProperties.FACING, mirrorFacing(rotateFacing(state.m_61143_(BlockStateProperties.FACING))));
        if (state.m_61138_(BlockStateProperties.HORIZONTAL_FACING))
            state = state.m_61124_(BlockStateProperties.HORIZONTAL_FACING, mirrorFacing(rotateFacing(state.m_61143_(BlockStateProperties.HORIZONTAL_FACING))));
        return state;
    }

    public void apply(BlockEntity blockEntity) {
        MovedBlockTransformerRegistries.BlockEntityTransformer transformer = MovedBlockTransformerRegistries.BLOCK_ENTITY_TRANSFORMERS.get(blockEntity.getType());
        if (transformer != null) transformer.transform(blockEntity, this);
    }
}
