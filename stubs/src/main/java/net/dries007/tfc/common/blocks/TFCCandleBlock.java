// Stand-in for TFC's TFCCandleBlock: TFC's candles, Minecraft candles.
package net.dries007.tfc.common.blocks;

import net.minecraft.world.level.block.CandleBlock;

public class TFCCandleBlock extends CandleBlock {
}
