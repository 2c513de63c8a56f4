// Stand-in for TFC's HeatHandler: a stack's temperature, saved with the stack (no cooling over time here).
package net.dries007.tfc.common.capabilities.heat;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class HeatHandler implements IHeat, ICapabilityProvider, INBTSerializable<CompoundTag> {
    private float temperature;

    public float getTemperature() { return temperature; }

    public void setTemperature(float temperature) { this.temperature = Math.max(0, temperature); }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        return capability == HeatCapability.CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putFloat("heat", temperature);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) { temperature = tag.getFloat("heat"); }
}
