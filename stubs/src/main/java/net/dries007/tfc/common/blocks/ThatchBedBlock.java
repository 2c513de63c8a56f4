// Stand-in for TFC's ThatchBedBlock: a bed of thatch.
package net.dries007.tfc.common.blocks;

import net.minecraft.world.level.block.Block;

public class ThatchBedBlock extends Block {
}
