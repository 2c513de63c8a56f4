/*
 * Lets a Create basin take its heat from TFC fuelled devices by wrapping getHeatLevel's call to
 * getHeatLevelOf. It applies when tfcHeatSources is on and the basin has a level. If the passed
 * state's block is a charcoal forge, firepit, pot or grill, the heat comes from a block entity's
 * live temperature through HeatHelper rather than from Create's lookup. Any other block, or the
 * flag off, goes to the original call.
 */
package com.obrador.tfccreatehandshake.mixin.basin;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.dries007.tfc.common.blocks.devices.PotBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings({ "deprecation", "unused" })
@Mixin(BasinBlockEntity.class)
public abstract class BasinBlockEntityMixin extends SmartBlockEntity {
	protected BasinBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
		super(pType, pPos, pBlockState);
	}

    /**
     * Intercepts the heat level calculation to support TFC heat sources.
     * Adds support for Charcoal Forge, Firepit, Pot, and Grill heat sources from TerraFirmaCraft.
     */
	@WrapOperation(at = @At(value = "INVOKE", target = "Lcom/simibubi/create/content/processing/basin/BasinBlockEntity;getHeatLevelOf(Lnet/minecraft/world/level/block/state/BlockState;)Lcom/simibubi/create/content/processing/burner/BlazeBurnerBlock$HeatLevel;"), method = "getHeatLevel", remap = false)
	public BlazeBurnerBlock.HeatLevel tfccreatehandshake$addTFCHeatSources(BlockState pState, Operation<BlazeBurnerBlock.HeatLevel> original) {
		// The null check on f_58857_ guards the block entity lookup below, and without a level the
		// original lookup answers.
		if (AllConfigs.server().tfcHeatSources.get() && this.f_58857_ != null) {
			Block block = pState.m_60734_();
			if (block instanceof CharcoalForgeBlock || block instanceof FirepitBlock || block instanceof PotBlock || block instanceof GrillBlock) {
				// The entity is read at this.m_58899_().m_6625_(1), not taken from pState, so only
				// pState's block type decides whether this branch runs.
				BlockEntity be = this.f_58857_.m_7702_(this.m_58899_().m_6625_(1));
				if (be instanceof CharcoalForgeBlockEntity cf) {
					// HeatHelper turns the float temperature into a HeatLevel, the same mapping
					// the boiler mixins use to decide when a device is resent to clients.
					return HeatHelper.blazeHeatFromTFCTemperature(cf.getTemperature());
				}
				if (be instanceof AbstractFirepitBlockEntity<?> fp) {
					return HeatHelper.blazeHeatFromTFCTemperature(fp.getTemperature());
				}
				// Reached when the block matched but its entity is neither a charcoal forge nor an
				// AbstractFirepitBlockEntity, giving NONE instead of Create's own answer.
				return BlazeBurnerBlock.HeatLevel.NONE;
			}
		}
		return original.call(pState);
	}
}
