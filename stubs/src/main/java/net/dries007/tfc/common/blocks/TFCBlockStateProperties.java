// Stand-in for TFC's TFCBlockStateProperties: the fluid properties of fluid-loggable blocks.
package net.dries007.tfc.common.blocks;

import net.dries007.tfc.common.fluids.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

/**
 * Holds only fluid properties, unlike TFC's class of the same name, which also defines many other
 * block-state properties that TFC's blocks use.
 */
public class TFCBlockStateProperties {
    private static final Fluid SALT = TFCFluids.SALT_WATER.get(), SPRING = TFCFluids.SPRING_WATER.get(), RIVER = TFCFluids.RIVER_WATER.get();

    public static final FluidProperty WATER = fluids(SALT, SPRING);
    public static final FluidProperty ALL_WATER = fluids(SALT, SPRING, RIVER);
    public static final FluidProperty WATER_AND_LAVA = fluids(SALT, SPRING, RIVER, Fluids.f_76195_);
    public static final FluidProperty SALT_WATER = fluids(SALT);
    public static final FluidProperty FRESH_WATER = fluids(RIVER);

    /** Empty (the default), water, and the given fluids. */
    private static FluidProperty fluids(Fluid... more) {
        Fluid[] fluids = new Fluid[more.length + 2];
        fluids[0] = Fluids.f_76191_;
        fluids[1] = Fluids.f_76193_;
        System.arraycopy(more, 0, fluids, 2, more.length);
        return FluidProperty.create("fluid", fluids);
    }

}
