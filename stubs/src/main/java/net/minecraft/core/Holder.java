// Stand-in for Minecraft 1.20.1's Holder: a registered value with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T m_203334_();

    record Reference<T>(ResourceLocation key, T value) implements Holder<T> {
        public T m_203334_() { return value; }
    }
}
