/*
 * Wraps the temperature step in the TFC firepit server tick. The original adjustDeviceTemp still
 * computes the new temperature; when the blaze heat level derived from it differs from the level
 * derived from the old temperature, the value is stored in the firepit early and a block update is
 * sent. This way neighbours, such as a basin resting on the firepit, re-read heat exactly when a
 * level boundary is crossed rather than on every degree. The computed temperature is always
 * returned unchanged.
 */
package com.obrador.tfccreatehandshake.mixin.heat.sources;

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

@Mixin(AbstractFirepitBlockEntity.class)
public abstract class AbstractFirepitBlockEntityMixin {

    @WrapOperation(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/dries007/tfc/common/capabilities/heat/HeatCapability;adjustDeviceTemp(FFIZ)F"), remap = false)
    private static float tfccreatehandshake$notifyFirepitTemperatureUpdate(float temp, float baseTarget, int airTicks, boolean isRaining, Operation<Float> original, @Local Level level, @Local BlockPos pos, @Local BlockState state, @Local AbstractFirepitBlockEntity<?> firepit) {
        float new_temp = original.call(temp, baseTarget, airTicks, isRaining);
        // Comparing derived heat levels rather than raw temperatures limits updates to level
        // changes: if the old and new temperatures map to the same level, nothing is stored or
        // notified.
        if(AllConfigs.server().tfcHeatSources.get() && level instanceof ServerLevel && HeatHelper.blazeHeatFromTFCTemperature(temp) != HeatHelper.blazeHeatFromTFCTemperature(new_temp)) {
            ((AbstractFirepitBlockEntityAccessor) firepit).tfccreatehandshake$setTemperature(new_temp);
            // these flags update neighbours and send the change to clients; passing AIR as the old
            // state makes old and new differ.
            level.markAndNotifyBlock(pos, level.m_46745_(pos), Blocks.f_50016_.m_49966_(), state, Block.UPDATE_NEIGHBORS | Block.UPDATE_CLIENTS, 1);
        }

        // The caller gets the value the original computed, so TFC's own handling of the
        // temperature proceeds as before.
        return new_temp;
    }
}
