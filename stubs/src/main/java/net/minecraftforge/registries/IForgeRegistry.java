// Stand-in for Forge's IForgeRegistry: a game registry seen through Forge.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    @Nullable
    ResourceLocation getKey(V value);

    @Nullable
    V getValue(ResourceLocation key);

    Holder.Reference<V> getDelegateOrThrow(V value);
}
