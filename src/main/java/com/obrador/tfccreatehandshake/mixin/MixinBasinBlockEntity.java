/*
 * Lets a Create basin use four TFC devices placed beneath it as heat sources. Inside the basin's
 * heat-level lookup, the call that turns the block state underneath into a blaze heat level is
 * wrapped. For a charcoal forge, firepit, pot or grill, the level comes from HeatHelper reading
 * the device one block down. Any other block, or a basin with no level yet, goes to Create's own
 * mapping.
 */
package com.obrador.tfccreatehandshake.mixin;

import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.dries007.tfc.common.blocks.devices.PotBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = BasinBlockEntity.class, remap = false)
public abstract class MixinBasinBlockEntity extends SmartBlockEntity
{
    protected MixinBasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    // Use TFC heat devices below the basin as heat sources
    @WrapOperation(
            method = "getHeatLevel",
            at = @At(value = "INVOKE", target = "Lcom/simibubi/create/content/processing/basin/BasinBlockEntity;getHeatLevelOf(Lnet/minecraft/world/level/block/state/BlockState;)Lcom/simibubi/create/content/processing/burner/BlazeBurnerBlock$HeatLevel;")
    )
    public BlazeBurnerBlock.HeatLevel tfccreatehandshake$addTFCHeatSources(
            BlockState state, Operation<BlazeBurnerBlock.HeatLevel> original)
    {

        // With no level there is no world to read the device from, so the original mapping is
        // used.
        if (this.f_58857_ != null)
        {
            final Block block = state.m_60734_();
            // A crucible is not in this list, so a crucible under a basin still goes through
            // Create's mapping.
            if (block instanceof CharcoalForgeBlock || block instanceof FirepitBlock || block instanceof PotBlock || block instanceof GrillBlock)
            {
                // The state passed in is treated as the block directly below the basin. That is
                // why the position is rebuilt as one block down from the basin, rather than being
                // taken from the wrapped call.
                return HeatHelper.blazeHeatFromTFCBlock(this.f_58857_, this.m_58899_().m_6625_(1), state);
            }
        }
        return original.call(state);
    }
}
