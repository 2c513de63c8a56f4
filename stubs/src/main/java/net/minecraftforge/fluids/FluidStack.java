// Stand-in for Forge's FluidStack: an amount of one fluid, in millibuckets.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        // Any fluid is taken; Forge's throws IllegalArgumentException for a null or unregistered
        // one.
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() { return amount <= 0 || fluid.isEmpty(); }

    public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }

    public int getAmount() { return isEmpty() ? 0 : amount; }

    @Override
    public String toString() { return getAmount() + " mB " + getFluid(); }
}
