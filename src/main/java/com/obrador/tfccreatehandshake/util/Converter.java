/*
 * Maps TFC block temperatures onto Create heat scales. A temperature is read from a charcoal forge
 * or firepit block entity, bucketed into a blaze burner heat level, and that level is then
 * collapsed into a boiler heat value. The TFCBlock and TFCTemperature methods only chain these
 * steps, so the thresholds live in one place.
 */
package com.obrador.tfccreatehandshake.util;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Converter {
    /**
     * Thresholds are checked highest first, so each band includes its lower edge: 930.0 gives
     * KINDLED, 929.9 gives FADING, and anything below 80 gives NONE.
     */
    public static BlazeBurnerBlock.HeatLevel blazeHeatFromTFCTemperature(float temperature){
        if(temperature >= 1600.0f)
            return BlazeBurnerBlock.HeatLevel.SEETHING;
        if(temperature >= 930.0f)
            return BlazeBurnerBlock.HeatLevel.KINDLED;
        if(temperature >= 580.0f)
            return BlazeBurnerBlock.HeatLevel.FADING;
        if(temperature >= 80.0f)
            return BlazeBurnerBlock.HeatLevel.SMOULDERING;
        return BlazeBurnerBlock.HeatLevel.NONE;
    }

    /**
     * Returns -1 for NONE and 2 only for SEETHING. FADING and levels at or above it, other than
     * SEETHING, give 1, and any remaining level such as SMOULDERING gives 0.
     */
    public static int boilerHeatFromBlazeHeat(BlazeBurnerBlock.HeatLevel heat){
        if(heat == BlazeBurnerBlock.HeatLevel.NONE)
            return -1;
        if(heat == BlazeBurnerBlock.HeatLevel.SEETHING)
            return 2;
        if(heat.isAtLeast(BlazeBurnerBlock.HeatLevel.FADING))
            return 1;
        return 0;
    }

    public static int boilerHeatFromTFCTemperature(float temperature){
        return boilerHeatFromBlazeHeat(blazeHeatFromTFCTemperature(temperature));
    }

    /**
     * Every unsupported case yields 0, which the converters above turn into NONE and a boiler heat
     * of -1.
     */
    public static float temperatureFromTFCBlock(Level level, BlockPos pos, BlockState state){
        if(!state.m_155947_())
            return 0;
        BlockEntity be = level.m_7702_(pos);
        if( be == null)
            return 0;
        // The forge type is tested before the firepit base type, and each returns its own stored
        // temperature.
        if(be instanceof CharcoalForgeBlockEntity cf)
            return cf.getTemperature();
        if(be instanceof  AbstractFirepitBlockEntity<?> fp)
            return fp.getTemperature();
        return 0;
    }

    public static BlazeBurnerBlock.HeatLevel blazeHeatFromTFCBlock(Level level, BlockPos pos, BlockState state){
        return blazeHeatFromTFCTemperature(temperatureFromTFCBlock(level, pos, state));
    }

    public static int boilerHeatFromTFCBlock(Level level, BlockPos pos, BlockState state){
        return boilerHeatFromTFCTemperature(temperatureFromTFCBlock(level, pos, state));
    }
}
