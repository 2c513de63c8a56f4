// Stand-in for TFC's CharcoalForgeBlock: a forge, HEAT 0 (cold) to 7; a fire starter lights it.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.util.Helpers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CharcoalForgeBlock extends Block implements EntityBlock {
    public static final IntegerProperty HEAT = IntegerProperty.create("heat", 0, 7);

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HEAT); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new CharcoalForgeBlockEntity(pos, state); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return Helpers.useDevice(level, pos, state, player, hand, hit,
                level.m_7702_(pos) instanceof CharcoalForgeBlockEntity forge ? () -> forge.light(state) : null);
    }
}
