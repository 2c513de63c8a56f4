// Stand-in for TFC's LogPileBlock: a pile of logs; held logs go into its inventory.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blockentities.LogPileBlockEntity;
import net.dries007.tfc.util.Helpers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class LogPileBlock extends Block implements EntityBlock {
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new LogPileBlockEntity(pos, state); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return Helpers.useDevice(level, pos, state, player, hand, hit, null);
    }
}
