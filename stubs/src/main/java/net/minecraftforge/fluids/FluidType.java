// Stand-in for Forge's FluidType: what a fluid is called.
package net.minecraftforge.fluids;

import net.minecraft.network.chat.Component;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;

    private final String descriptionId;

    public FluidType(String descriptionId) { this.descriptionId = descriptionId; }

    public Component getDescription() { return Component.m_237115_(descriptionId); }
}
