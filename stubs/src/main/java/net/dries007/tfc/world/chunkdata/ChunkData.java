// Stand-in for TFC's ChunkData: what TFC knows about one chunk (here its rocks).
package net.dries007.tfc.world.chunkdata;

public class ChunkData {
    private final RockData rockData;

    public ChunkData(RockData rockData) { this.rockData = rockData; }

    public RockData getRockData() { return rockData; }
}
