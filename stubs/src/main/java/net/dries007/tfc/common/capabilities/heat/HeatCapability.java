// Stand-in for TFC's HeatCapability: stacks' heat capability, and a device's temperature step per tick.
package net.dries007.tfc.common.capabilities.heat;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public final class HeatCapability {
    public static final Capability<IHeat> CAPABILITY = new Capability<>("tfc:heat");

    @Nullable
    public static IHeat get(ItemStack stack) { return stack.getCapability(CAPABILITY).resolve().orElse(null); }

    /** One tick towards the target: heating 2 degrees (4 with air blown in), cooling 1 (2 in rain); never past the target. */
    public static float adjustDeviceTemp(float temp, float target, int airTicks, boolean isRaining) {
        if (temp < target) return Math.min(target, temp + (airTicks > 0 ? 4 : 2));
        return Math.max(target, temp - (isRaining ? 2 : 1));
    }
}
