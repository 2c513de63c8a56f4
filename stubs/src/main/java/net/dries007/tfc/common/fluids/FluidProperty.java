// Stand-in for TFC's FluidProperty: which of a set of fluids a block is logged with.
package net.dries007.tfc.common.fluids;

import java.util.Arrays;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;

public class FluidProperty extends Property<FluidProperty.FluidKey> {
    /** The first fluid is the default value; every property here starts with the empty fluid. */
    public static FluidProperty create(String name, Fluid... fluids) {
        return new FluidProperty(name, fluids);
    }

    private FluidProperty(String name, Fluid... fluids) { super(name, Arrays.stream(fluids).map(FluidKey::new).toList()); }

    public boolean canContain(Fluid fluid) { return getPossibleValues().contains(new FluidKey(fluid)); }

    public FluidKey keyForOrEmpty(Fluid fluid) { return new FluidKey(canContain(fluid) ? fluid : Fluids.f_76191_); }

    public record FluidKey(Fluid fluid) implements Comparable<FluidKey>, StringRepresentable {
        public Fluid getFluid() { return fluid; }

        public String m_7912_() { return String.valueOf(BuiltInRegistries.FLUID.getKey(fluid)).replace(':', '_').replace('/', '_'); }

        public int compareTo(FluidKey o) { return m_7912_().compareTo(o.m_7912_()); }

        @Override
        public String toString() { return m_7912_(); }
    }
}
