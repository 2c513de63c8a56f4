// Stand-in for Create's HarvesterMovementBehaviour: how a moving harvester leaves a crop it cuts.
package com.simibubi.create.content.contraptions.actors.harvester;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class HarvesterMovementBehaviour {
    /** A crop is replanted at its youngest age; a block without an age is cut to air. */
    public BlockState cutCrop(Level world, BlockPos pos, BlockState state) {
        for (Property<?> property : state.getValues().keySet())
            if (property instanceof IntegerProperty age && age.getName().equals("age"))
                return state.m_61124_(age, Collections.min(age.getPossibleValues()));
        return Blocks.f_50016_.m_49966_();
    }
}
