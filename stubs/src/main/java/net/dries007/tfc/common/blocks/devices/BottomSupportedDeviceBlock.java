// Stand-in for TFC's BottomSupportedDeviceBlock: devices standing on the block below.
package net.dries007.tfc.common.blocks.devices;

import net.minecraft.world.level.block.Block;

public class BottomSupportedDeviceBlock extends Block {
}
