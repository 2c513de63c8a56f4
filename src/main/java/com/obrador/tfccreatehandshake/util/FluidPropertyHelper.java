/*
 * Reads and rewrites the TFC fluid property on a block state. Every method builds on one lookup:
 * the first entry of fluidProperties that the state carries. The fill and drain checks also
 * exclude blocks tagged tfc:rock/aqueducts, and the pipe check excludes TFC plants.
 */
package com.obrador.tfccreatehandshake.util;

import java.util.Optional;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.TFCBlockStateProperties;
import net.dries007.tfc.common.fluids.FluidProperty;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidPropertyHelper {
    public static final TagKey<Block> TFC_AQUEDUCT = TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("tfc", "rock/aqueducts"));
    /**
     * Order matters: getFluidProperty returns the first entry the state carries, so a state with
     * several of these only ever uses the earliest one.
     */
    public static final FluidProperty[] fluidProperties = new FluidProperty[]{
            TFCBlockStateProperties.WATER,
            TFCBlockStateProperties.ALL_WATER,
            TFCBlockStateProperties.WATER_AND_LAVA,
            TFCBlockStateProperties.SALT_WATER,
            TFCBlockStateProperties.FRESH_WATER
    };

    public static Optional<FluidProperty> getFluidProperty(BlockState state) {
        for (FluidProperty property : fluidProperties) {
            if (state.m_61138_(property)) {
                return Optional.of(property);
            }
        }
        // Empty when no entry matches; every caller then falls back to a default such as false or
        // the unchanged state.
        return Optional.empty();
    }

    public static Optional<Fluid> getFluid(BlockState state) {
        // Empty when the state has none of the listed properties.
        return getFluidProperty(state).map(property -> state.m_61143_(property).getFluid());
    }

    public static boolean hasProperty(BlockState state) {
        return getFluidProperty(state).isPresent();
    }

    public static boolean canContain(BlockState state, Fluid fluid) {
        return getFluidProperty(state).map(property -> property.canContain(fluid)).orElse(false);
    }

    /**
     * Turns the stored fluid into a block state derived from that fluid, or returns the input
     * state when it has no listed property.
     */
    public static BlockState getFluidBlockState(BlockState state) {
        return getFluid(state).map(fluid -> fluid.m_76145_().m_76188_()).orElse(state);
    }

    /**
     * A state with no listed property comes back unchanged; otherwise the property gets whatever
     * keyForOrEmpty yields for the fluid.
     */
    public static BlockState set(BlockState state, Fluid fluid) {
        return getFluidProperty(state)
                .map(property -> state.m_61124_(property, property.keyForOrEmpty(fluid)))
                .orElse(state);
    }

    public static BlockState empty(BlockState state) {
        return set(state, Fluids.f_76191_);
    }

    public static boolean isAqueduct(BlockState state) {
        return state.m_204336_(TFC_AQUEDUCT);
    }

    /**
     * False when there is no listed property, when the stored fluid is Fluids.f_76191_, or for
     * aqueducts.
     */
    public static boolean canDrain(BlockState state) {
        return getFluid(state).map(fluid -> !fluid.m_6212_(Fluids.f_76191_) && !state.m_204336_(TFC_AQUEDUCT)).orElse(false);
    }

    public static boolean canFill(BlockState state, Fluid fluid) {
        return canContain(state, fluid) && !state.m_204336_(TFC_AQUEDUCT);
    }

    public static boolean canOpenPipe(BlockState state) {
        return hasProperty(state) && !state.m_204336_(TFCTags.Blocks.PLANTS);
    }
}
