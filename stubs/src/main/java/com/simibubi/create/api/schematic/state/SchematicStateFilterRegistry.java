// Stand-in for Create's SchematicStateFilterRegistry: per block, how a state is changed before a schematic stores it.
package com.simibubi.create.api.schematic.state;

import com.simibubi.create.api.registry.SimpleRegistry;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SchematicStateFilterRegistry {
    public static final SimpleRegistry<Block, StateFilter> REGISTRY = new SimpleRegistry<>();

    public interface StateFilter {
        BlockState filterStates(@Nullable BlockEntity be, BlockState state);
    }
}
