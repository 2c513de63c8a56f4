// Stand-in for Forge's FluidType: what a fluid is called.
package net.minecraftforge.fluids;

import net.minecraft.network.chat.Component;

public class FluidType {
    private final String descriptionId;

    public FluidType(String descriptionId) { this.descriptionId = descriptionId; }

    public Component getDescription() { return Component.m_237115_(descriptionId); }
}
