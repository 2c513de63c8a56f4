// Stand-in for TFC's PitKilnBlock: a pit kiln firing pottery on the ground.
package net.dries007.tfc.common.blocks.devices;

import net.minecraft.world.level.block.Block;

public class PitKilnBlock extends Block {
}
