/*
 * Converts a TFC temperature into a Create heat level by fixed thresholds, and derives a boiler
 * heat value from that level. Both results drop to their lowest value when the tfcHeatSources
 * server config is off.
 */
package com.obrador.tfccreatehandshake.util;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;

public class HeatHelper {
    // Maps a TFC temperature onto a Create blaze burner heat level
    public static HeatLevel blazeHeatFromTFCTemperature(float temp) {
        if (!AllConfigs.server().tfcHeatSources.get())
            return HeatLevel.NONE;
        
        if (temp >= 1600f)
            return HeatLevel.SEETHING;
        if (temp >= 930f)
            return HeatLevel.KINDLED;
        if (temp >= 580f)
            return HeatLevel.FADING;
        if (temp >= 80f)
            return HeatLevel.SMOULDERING;
        return HeatLevel.NONE;
    }

    public static float boilerHeatFromTFCTemperature(float temp) {

		// Example: 1000 gives KINDLED, so 1; 100 (SMOULDERING) and 600 (FADING) both give 0; below
		// 80, or with the config off, the result is -1.
		return switch (blazeHeatFromTFCTemperature(temp)) {
            case NONE -> -1;
            case SMOULDERING, FADING -> 0;
            case KINDLED -> 1;
            case SEETHING -> 2;
		};
    }
}
