/*
 * Wraps the temperature step inside a TFC firepit's server tick. The original adjustDeviceTemp
 * runs first. If tfcHeatSources is on, the level is a ServerLevel and the old and new temperatures
 * fall in different HeatHelper heat levels, the new value is written into the firepit through the
 * accessor and a full block update is sent. The computed temperature is then returned, so the rest
 * of the tick proceeds with it.
 */
package com.obrador.tfccreatehandshake.mixin.boiler;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.mixin.accessor.AbstractFirepitBlockEntityAccessor;
import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings({ "deprecation", "unused" })
@Mixin({AbstractFirepitBlockEntity.class})
public abstract class AbstractFirepitBlockEntityMixin {

    // OnServer in Firepit
    // Update client temp and render heat change
    @WrapOperation(
            at = @At(value = "INVOKE", target = "Lnet/dries007/tfc/common/capabilities/heat/HeatCapability;adjustDeviceTemp(FFIZ)F"),
            method = "serverTick",
            remap = false)
    private static float tfccreatehandshake$notifyFirepitTemperatureUpdate(float temp, float baseTarget, int airTicks, boolean isRaining, Operation<Float> original, @Local Level level, @Local BlockPos pos, @Local BlockState state, @Local AbstractFirepitBlockEntity<?> firepit) {
        // Each @Local is matched by type alone, so serverTick has to hold exactly one local of
        // each captured type or the injection fails when applied.
        float new_temp = original.call(temp, baseTarget, airTicks, isRaining);
        // Comparing heat levels rather than raw floats means a tick whose change stays inside one
        // level sends no update, and the write and notify happen only when a boundary is crossed.
        if (AllConfigs.server().tfcHeatSources.get() && level instanceof ServerLevel && HeatHelper.blazeHeatFromTFCTemperature(temp) != HeatHelper.blazeHeatFromTFCTemperature(new_temp)) {
            ((AbstractFirepitBlockEntityAccessor)firepit).tfccreatehandshake$setTemperature(new_temp);
            // UPDATE_ALL both notifies neighbours and sends the change to clients, so the client
            // can redraw the new heat.
            level.markAndNotifyBlock(pos, level.m_46745_(pos), Blocks.f_50016_.m_49966_(), state, Block.UPDATE_ALL, 1);
        }
        // new_temp is returned whether or not the branch ran, so the tick's later use of the value
        // stays the same as without this wrapper.
        return new_temp;
    }
}
