// Stand-in for Minecraft 1.20.1's Fluid, with Forge's fluid type (SRG names where the mod calls them).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fluids.FluidType;

public class Fluid {
    private final FluidType type;
    private final FluidState defaultState;

    public Fluid(FluidType type) {
        this.type = type;
        this.defaultState = new FluidState(this);
    }

    public FluidState m_76145_() { return defaultState; }

    public boolean m_6212_(Fluid other) { return this == other; }

    public FluidType getFluidType() { return type; }

    public boolean isEmpty() { return false; }

    @Override
    public String toString() { return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}"; }
}
