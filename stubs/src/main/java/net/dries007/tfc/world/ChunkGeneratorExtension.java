// Stand-in for TFC's ChunkGeneratorExtension: what TFC's chunk generator adds.
package net.dries007.tfc.world;

import net.dries007.tfc.world.chunkdata.ChunkDataProvider;

public interface ChunkGeneratorExtension {
    ChunkDataProvider chunkDataProvider();
}
