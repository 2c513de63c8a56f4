/*
 * Wraps TFC's per-tick temperature adjustment inside the firepit's server tick, so Create blocks
 * that read blaze heat levels learn when a firepit changes tier. The original adjustment runs with
 * the same arguments, and its result is returned unchanged. The wrapper only adds a neighbour
 * notification when the old and new temperatures map to different heat levels.
 */
package com.obrador.tfccreatehandshake.mixin;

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

@Mixin(value = AbstractFirepitBlockEntity.class, remap = false)
public abstract class MixinAbstractFirepitBlockEntity
{
    // Notify neighbours when the temperature change crosses a blaze heat level boundary
    @WrapOperation(
            method = "serverTick",
            at = @At(value = "INVOKE", target = "Lnet/dries007/tfc/common/capabilities/heat/HeatCapability;adjustDeviceTemp(FFIZ)F")
    )
    private static float tfccreatehandshake$notifyFirepitTemperatureUpdate(float temp, float baseTarget, int airTicks, boolean isRaining, Operation<Float> original,
                                                                           @Local(argsOnly = true) Level level, @Local(argsOnly = true) BlockPos pos,
                                                                           @Local(argsOnly = true) BlockState state, @Local(argsOnly = true) AbstractFirepitBlockEntity<?> firepit)
    {
        final float new_temp = original.call(temp, baseTarget, airTicks, isRaining);
        // This runs only on the server and only on a tier change, so a fire that stays in one tier
        // sends no updates. The new temperature is stored first, so a neighbour that reads it
        // during the notification, such as a basin above, sees this tick's value rather than the
        // last one.
        if (level instanceof ServerLevel && HeatHelper.blazeHeatFromTFCTemperature(temp) != HeatHelper.blazeHeatFromTFCTemperature(new_temp))
        {
            ((AbstractFirepitBlockEntityAccessor) firepit).tfccreatehandshake$setTemperature(new_temp);
            // Re-announces the firepit's unchanged state with UPDATE_ALL and a recursion budget of
            // 1. This wakes neighbours and syncs clients without placing a new block.
            level.markAndNotifyBlock(pos, level.m_46745_(pos), Blocks.f_50016_.m_49966_(), state, Block.UPDATE_ALL, 1);
        }
        return new_temp;
    }
}
