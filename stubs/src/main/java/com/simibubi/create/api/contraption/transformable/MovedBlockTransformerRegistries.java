// Stand-in for Create's MovedBlockTransformerRegistries: how a moved structure turns the states of given blocks and the
// data of given block entity types.
package com.simibubi.create.api.contraption.transformable;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MovedBlockTransformerRegistries {
    public static final SimpleRegistry<Block, BlockTransformer> BLOCK_TRANSFORMERS = new SimpleRegistry<>();
    public static final SimpleRegistry<BlockEntityType<?>, BlockEntityTransformer> BLOCK_ENTITY_TRANSFORMERS = new SimpleRegistry<>();

    public interface BlockTransformer {
        BlockState transform(BlockState state, StructureTransform transform);
    }

    public interface BlockEntityTransformer {
        void transform(BlockEntity blockEntity, StructureTransform transform);
    }
}
