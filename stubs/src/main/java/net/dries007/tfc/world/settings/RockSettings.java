// Stand-in for TFC's RockSettings: the blocks of a rock layer (here only its hardened form).
package net.dries007.tfc.world.settings;

import net.minecraft.world.level.block.Block;

public record RockSettings(Block hardened) {
}
