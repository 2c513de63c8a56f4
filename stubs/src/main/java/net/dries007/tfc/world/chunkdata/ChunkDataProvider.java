// Stand-in for TFC's ChunkDataProvider: each chunk's data, made on first request with a default rock.
package net.dries007.tfc.world.chunkdata;

import java.util.*;

import net.dries007.tfc.world.settings.RockSettings;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public class ChunkDataProvider {
    private final RockSettings defaultRock;
    private final Map<ChunkPos, ChunkData> chunks = new HashMap<>();

    public ChunkDataProvider(RockSettings defaultRock) { this.defaultRock = defaultRock; }

    public ChunkData get(Level level, BlockPos pos) {
        return chunks.computeIfAbsent(new ChunkPos(pos), chunkPos -> new ChunkData(new RockData(defaultRock)));
    }
}
