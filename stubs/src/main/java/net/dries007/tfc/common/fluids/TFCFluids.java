// Stand-in for TFC's TFCFluids: its waters, each a source fluid with a liquid block.
package net.dries007.tfc.common.fluids;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each water is one fluid and one block, registered as the class loads; TFC also has flowing
 * forms, registered through deferred registers.
 */
public class TFCFluids {
    public static final RegistryObject<FlowingFluid> RIVER_WATER = register("river_water");
    public static final RegistryObject<FlowingFluid> SALT_WATER = register("salt_water");
    public static final RegistryObject<FlowingFluid> SPRING_WATER = register("spring_water");

    private static RegistryObject<FlowingFluid> register(String name) {
        ResourceLocation id = new ResourceLocation("tfc", name);
        FlowingFluid fluid = Registry.m_122965_(BuiltInRegistries.FLUID, id, new FlowingFluid(new FluidType("fluid.tfc." + name)));
        Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("tfc", "fluid/" + name), new LiquidBlock(fluid));
        return new RegistryObject<>(id, fluid);
    }
}
