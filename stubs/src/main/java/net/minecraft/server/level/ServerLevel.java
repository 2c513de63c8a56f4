// Stand-in for Minecraft 1.20.1's ServerLevel: a level on the server side, with its chunk generator.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource;

    public ServerLevel(ChunkGenerator generator) {
        super(false);
        this.chunkSource = new ServerChunkCache(generator);
    }

    public ServerLevel() { this(new ChunkGenerator()); }

    public ServerChunkCache m_7726_() { return chunkSource; }
}
