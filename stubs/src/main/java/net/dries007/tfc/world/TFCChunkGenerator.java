// Stand-in for TFC's TFCChunkGenerator: a chunk generator with TFC's chunk data (no terrain here).
package net.dries007.tfc.world;

import net.dries007.tfc.world.chunkdata.ChunkDataProvider;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class TFCChunkGenerator extends ChunkGenerator implements ChunkGeneratorExtension {
    private final ChunkDataProvider chunkDataProvider;

    public TFCChunkGenerator(ChunkDataProvider chunkDataProvider) { this.chunkDataProvider = chunkDataProvider; }

    public ChunkDataProvider chunkDataProvider() { return chunkDataProvider; }
}
