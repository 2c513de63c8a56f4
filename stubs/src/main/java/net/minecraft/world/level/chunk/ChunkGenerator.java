// Stand-in for Minecraft 1.20.1's ChunkGenerator: what generates a level's terrain (no terrain is generated here).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
