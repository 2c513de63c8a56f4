// Stand-in for Create's CobbleGenOptimisation: a drill facing a fluid-fed generator takes the block the fluids would make
// there without waiting for them.
package com.simibubi.create.content.kinetics.drill;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class CobbleGenOptimisation {
    /** The block states around the drilled position. */
    public record CobbleGenBlockConfiguration(List<BlockState> statesAroundDrill) {
    }

    /** Lava meeting water around the position makes cobblestone; null when they do not meet. */
    @Nullable
    public static BlockState determineOutput(ServerLevel level, BlockPos pos, CobbleGenBlockConfiguration config) {
        boolean water = config.statesAroundDrill().stream().anyMatch(s -> s.m_60819_().m_76152_().m_6212_(Fluids.f_76193_));
        boolean lava = config.statesAroundDrill().stream().anyMatch(s -> s.m_60819_().m_76152_().m_6212_(Fluids.f_76195_));
        if (!water || !lava) return null;
        return Blocks.f_50652_.m_49966_();
    }
}
