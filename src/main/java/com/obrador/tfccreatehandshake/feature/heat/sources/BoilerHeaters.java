/*
 * Registers the charcoal forge, firepit, pot and grill as Create boiler heaters. Each one uses
 * HeatHelper.boilerHeatFromTFCBlock to work out the heat it gives.
 */
package com.obrador.tfccreatehandshake.feature.heat.sources;

import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.simibubi.create.api.boiler.BoilerHeater;

import net.dries007.tfc.common.blocks.TFCBlocks;

public class BoilerHeaters {
    public static void registerAll() {
        BoilerHeater.REGISTRY.register(TFCBlocks.CHARCOAL_FORGE.get(), HeatHelper::boilerHeatFromTFCBlock);
        BoilerHeater.REGISTRY.register(TFCBlocks.FIREPIT.get(), HeatHelper::boilerHeatFromTFCBlock);
        BoilerHeater.REGISTRY.register(TFCBlocks.POT.get(), HeatHelper::boilerHeatFromTFCBlock);
        BoilerHeater.REGISTRY.register(TFCBlocks.GRILL.get(), HeatHelper::boilerHeatFromTFCBlock);
    }
}
