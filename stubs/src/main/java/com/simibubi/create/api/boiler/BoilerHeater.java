// Stand-in for Create's BoilerHeater: the heat a block gives a steam engine's boiler above it (-1 for none).
package com.simibubi.create.api.boiler;

import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BoilerHeater {
    SimpleRegistry<Block, BoilerHeater> REGISTRY = new SimpleRegistry<>();

    float getHeat(Level level, BlockPos pos, BlockState state);

    /** What the boiler asks for the block under it: its registered heater's heat, -1 when it has none. */
    static float findHeat(Level level, BlockPos pos, BlockState state) {
        BoilerHeater heater = REGISTRY.get(state.m_60734_());
        return heater == null ? -1 : heater.getHeat(level, pos, state);
    }
}
