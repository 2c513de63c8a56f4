// Stand-in for TFC's TFCVineBlock: TFC's vines, Minecraft vines that start on no face.
package net.dries007.tfc.common.blocks.plant;

import net.minecraft.world.level.block.VineBlock;

public class TFCVineBlock extends VineBlock {
}
