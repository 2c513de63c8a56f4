// Stand-in for TFC's BloomeryBlock: a fire starter lights it (contents not modelled).
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.util.Helpers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The state here has only LIT, while TFC's bloomery also keeps a horizontal facing in its state.
 */
public class BloomeryBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;


    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return Helpers.useDevice(level, pos, state, player, hand, hit, () -> level.m_7731_(pos, state.m_61124_(LIT, true), UPDATE_ALL));
    }
}
