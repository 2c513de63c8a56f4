// Stand-in for Create's FluidHelper: only the water test the mod's targets call.
package com.simibubi.create.foundation.fluid;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidHelper {
    public static boolean isWater(Fluid fluid) { return fluid.m_6212_(Fluids.f_76193_); }
}
