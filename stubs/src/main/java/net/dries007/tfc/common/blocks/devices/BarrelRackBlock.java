// Stand-in for TFC's BarrelRackBlock: a rack for a barrel, loggable with fresh water (its fluid state).
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blocks.TFCBlockStateProperties;
import net.dries007.tfc.common.fluids.FluidProperty;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.FluidState;

public class BarrelRackBlock extends Block {
    public static final FluidProperty FLUID = TFCBlockStateProperties.FRESH_WATER;

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FLUID); }

    public FluidState getFluidState(BlockState state) { return state.m_61143_(FLUID).getFluid().m_76145_(); }
}
