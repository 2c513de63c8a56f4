// Stand-in for TFC's LargeVesselBlock: a large ceramic vessel standing on the ground.
package net.dries007.tfc.common.blocks;

import net.minecraft.world.level.block.Block;

public class LargeVesselBlock extends Block {
}
