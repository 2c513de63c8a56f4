// Stand-in for Minecraft 1.20.1's Fluids: empty, water and lava.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid(new FluidType("block.minecraft.air")) {
        public boolean isEmpty() { return true; }
    });
    /**
     * Minecraft also registers flowing_water and flowing_lava; this stub registers only these
     * sources.
     */
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid(new FluidType("block.minecraft.water")));
    public static final FlowingFluid f_76195_ = register("lava", new FlowingFluid(new FluidType("block.minecraft.lava")));

    private static <T extends Fluid> T register(String id, T fluid) {
        return Registry.m_122965_(BuiltInRegistries.FLUID, new ResourceLocation("minecraft", id), fluid);
    }
}
