// Stand-in for TFC's Capabilities: the Forge capabilities TFC reads from items.
package net.dries007.tfc.common.capabilities;

import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class Capabilities {
    public static final Capability<IFluidHandlerItem> FLUID_ITEM = ForgeCapabilities.FLUID_HANDLER_ITEM;
}
