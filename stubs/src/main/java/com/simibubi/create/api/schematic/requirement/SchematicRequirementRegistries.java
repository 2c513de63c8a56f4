// Stand-in for Create's SchematicRequirementRegistries: per block, what printing one of its states costs.
package com.simibubi.create.api.schematic.requirement;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SchematicRequirementRegistries {
    /**
     * Only blocks here; Create also keys requirements by block entity type and by entity type.
     */
    public static final SimpleRegistry<Block, BlockRequirement> BLOCKS = new SimpleRegistry<>();

    public interface BlockRequirement {
        ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be);
    }
}
