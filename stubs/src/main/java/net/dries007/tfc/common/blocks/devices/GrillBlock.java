// Stand-in for TFC's GrillBlock: a firepit with a grill over it; used like a firepit.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blockentities.GrillBlockEntity;
import net.dries007.tfc.util.Helpers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GrillBlock extends FirepitBlock {
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new GrillBlockEntity(pos, state); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return Helpers.useDevice(level, pos, state, player, hand, hit, () -> level.m_7731_(pos, state.m_61124_(LIT, true), UPDATE_ALL));
    }
}
