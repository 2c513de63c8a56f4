/*
 * Hooks the charcoal forge's server tick at its adjustDeviceTemp call and lets that call compute
 * the next temperature. When tfcHeatSources is enabled, the level is a ServerLevel and HeatHelper
 * gives the old and new values different heat levels, it stores the value through the accessor and
 * fires markAndNotifyBlock. The forge then carries on with the returned temperature.
 */
package com.obrador.tfccreatehandshake.mixin.boiler;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.mixin.accessor.CharcoalForgeBlockEntityAccessor;
import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings({ "deprecation", "unused" })
@Mixin({CharcoalForgeBlockEntity.class})
public abstract class CharcoalForgeBlockEntityMixin {

    // OnServer in CharcoalForge
    // Update client temp and render heat change
    @WrapOperation(
            at = @At(value = "INVOKE", target = "Lnet/dries007/tfc/common/capabilities/heat/HeatCapability;adjustDeviceTemp(FFIZ)F"),
            method = "serverTick",
            remap = false)
    private static float tfccreatehandshake$notifyCharcoalForgeTemperatureUpdate(float temp, float baseTarget, int airTicks, boolean isRaining, Operation<Float> original, @Local Level level, @Local BlockPos pos, @Local BlockState state, @Local CharcoalForgeBlockEntity forge) {
        // The original adjustment runs before anything else, so both temp and its result are
        // available for the heat level comparison.
        float new_temp = original.call(temp, baseTarget, airTicks, isRaining);
        // The accessor write comes before the notify so the forge already holds new_temp when the
        // update is sent, and the default state of Blocks.f_50016_ is passed as the old state.
        if (AllConfigs.server().tfcHeatSources.get() && level instanceof ServerLevel && HeatHelper.blazeHeatFromTFCTemperature(temp) != HeatHelper.blazeHeatFromTFCTemperature(new_temp)) {
            ((CharcoalForgeBlockEntityAccessor)forge).tfccreatehandshake$setTemperature(new_temp);
            // UPDATE_ALL tells neighbours and sends the block to clients, letting them render
            // the heat change.
            level.markAndNotifyBlock(pos, level.m_46745_(pos), Blocks.f_50016_.m_49966_(), state, Block.UPDATE_ALL, 1);
        }
        // The same value goes back to serverTick in every case, so this mixin only adds the notify
        // and never changes the temperature.
        return new_temp;
    }
}
