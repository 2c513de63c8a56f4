/*
 * Makes TFC's charcoal forge, firepit, pot and grill count as heat sources for Create's boiler by
 * registering a BoilerHeater for each of these blocks in BoilerHeater.REGISTRY from the static
 * initializer. On each getHeat call a heater reads the server option tfcHeatSources. When it is
 * on, the heater reads the block entity at the queried position and turns its TFC temperature into
 * boiler heat through HeatHelper.
 */
package com.obrador.tfccreatehandshake.feature.boiler;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.simibubi.create.api.boiler.BoilerHeater;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BoilerHeatersTFC {

    static {
        register(TFCBlocks.CHARCOAL_FORGE.get(), new CharcoalForgeHeater());
        register(TFCBlocks.FIREPIT.get(), new FirePitHeater());
        register(TFCBlocks.POT.get(), new FirePitHeater());
        register(TFCBlocks.GRILL.get(), new FirePitHeater());
    }

    private static void register(Block block, BoilerHeater boilerHeater) {
        BoilerHeater.REGISTRY.register(block, boilerHeater);
    }

    /**
     * Calling this static method makes Java initialize the class, which runs the registrations
     * above once; the body needs nothing more.
     */
    public static void registerAll() {
    }

    /**
     * Shared by the firepit, pot and grill registrations, since any AbstractFirepitBlockEntity
     * subclass passes the check.
     */
    public static class FirePitHeater implements BoilerHeater {
        @Override
        public float getHeat(final Level level, final BlockPos pos, final BlockState state) {
            if (AllConfigs.server().tfcHeatSources.get()) {
                final BlockEntity be = level.m_7702_(pos);
                if (be instanceof final AbstractFirepitBlockEntity<?> fp) {
                    return HeatHelper.boilerHeatFromTFCTemperature(fp.getTemperature());
                }
            }

            // Reached when the option is off or the block entity is null or of another type; the
            // forge heater below falls back the same way.
            return -1f;
        }
    }

    public static class CharcoalForgeHeater implements BoilerHeater {
        @Override
        public float getHeat(final Level level, final BlockPos pos, final BlockState state) {
            if (AllConfigs.server().tfcHeatSources.get()) {
                final BlockEntity be = level.m_7702_(pos);
                if (be instanceof final CharcoalForgeBlockEntity cf) {
                    return HeatHelper.boilerHeatFromTFCTemperature(cf.getTemperature());
                }
            }

            return -1f;
        }
    }

}
