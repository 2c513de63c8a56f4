// Stand-in for TFC's RockData: the rock of each block column of a chunk (no layers here).
package net.dries007.tfc.world.chunkdata;

import net.dries007.tfc.world.settings.RockSettings;
import net.minecraft.core.BlockPos;

public class RockData {
    private final RockSettings[] columns = new RockSettings[16 * 16];
    private final RockSettings defaultRock;

    public RockData(RockSettings defaultRock) { this.defaultRock = defaultRock; }

    public void setRock(BlockPos pos, RockSettings rock) { columns[index(pos)] = rock; }

    public RockSettings getRock(BlockPos pos) {
        RockSettings rock = columns[index(pos)];
        return rock != null ? rock : defaultRock;
    }

    private static int index(BlockPos pos) { return (pos.m_123341_() & 15) * 16 + (pos.m_123343_() & 15); }
}
