// Stand-in for Minecraft 1.20.1's Registry: ids mapped to values, with tags (SRG names where the mod calls them).
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Decoding an unknown or malformed id throws here, and encoding an unregistered value writes the
 * text null, where the game's codecs return error results instead.
 */
public interface Registry<T> extends Iterable<T> {
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        return registry.register(id, value);
    }

    <V extends T> V register(ResourceLocation id, V value);

    ResourceKey<? extends Registry<T>> key();

    @Nullable
    T get(ResourceLocation id);

    @Nullable
    ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    boolean isTagged(TagKey<T> tag, T value);

    void addToTag(TagKey<T> tag, T value);

    default Holder.Reference<T> getHolderOrThrow(ResourceLocation id) {
        T value = get(id);
        if (value == null) throw new IllegalArgumentException("Unknown registry key in " + key().location() + ": " + id);
        return new Holder.Reference<>(id, value);
    }

    default Codec<T> byNameCodec() {
        return Codec.of(value -> new JsonPrimitive(String.valueOf(getKey(value))),
                json -> {
                    ResourceLocation id = ResourceLocation.m_135820_(json.getAsString());
                    if (id == null) throw new IllegalArgumentException("Not a valid resource location: " + json);
                    return getHolderOrThrow(id).value();
                });
    }

    default Codec<Holder<T>> m_206110_() {
        return byNameCodec().xmap(value -> new Holder.Reference<>(getKey(value), value), Holder::m_203334_);
    }
}
