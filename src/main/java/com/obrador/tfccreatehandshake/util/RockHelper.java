/*
 * Swaps a state whose block is a key of REPLACEMENTS for hardened TFC rock, and passes any other
 * state through untouched. When the localized config is on, the rock type comes from the TFC chunk
 * rock data at the position instead.
 */
package com.obrador.tfccreatehandshake.util;

import com.obrador.tfccreatehandshake.config.AllConfigs;

import java.util.Map;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.world.ChunkGeneratorExtension;
import net.dries007.tfc.world.chunkdata.RockData;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class RockHelper {
    /**
     * Three vanilla blocks map to hardened rhyolite, gabbro and basalt, and one maps to itself.
     * The three hardened rocks map to themselves, so they still count as replaceable.
     */
    static final Map<Block, Block> REPLACEMENTS = Map.of(
        Blocks.f_50652_, getTFCRock(Rock.RHYOLITE),
        Blocks.f_50069_, getTFCRock(Rock.GABBRO),
        Blocks.f_50137_, getTFCRock(Rock.BASALT),
        Blocks.f_50080_, Blocks.f_50080_,
        getTFCRock(Rock.RHYOLITE), getTFCRock(Rock.RHYOLITE),
        getTFCRock(Rock.GABBRO), getTFCRock(Rock.GABBRO),
        getTFCRock(Rock.BASALT), getTFCRock(Rock.BASALT)
    );

    public static Block getTFCRock(Rock rock) {
        return TFCBlocks.ROCK_BLOCKS.get(rock).get(Rock.BlockType.HARDENED).get();
    }

    public static BlockState intoTFCRock(ServerLevel level, BlockPos pos, BlockState state) {
        if(REPLACEMENTS.containsKey(state.m_60734_())) {
            // The fixed mapping gives the default state of the target block; the localized branch
            // below may override it, even for self-mapped blocks.
            state = REPLACEMENTS.get(state.m_60734_()).m_49966_();

            if(AllConfigs.server().fluids.localizedTFCRock.get()) {
                // Only a TFC chunk generator supplies rock data; with any other generator the
                // fixed mapping is kept.
                if(level.m_7726_().m_8481_() instanceof ChunkGeneratorExtension extension) {
                    RockData rockData = extension.chunkDataProvider().get(level, pos).getRockData();
                    state = rockData.getRock(pos).hardened().m_49966_();
                }
            }
        }

        return state;
    }
}
