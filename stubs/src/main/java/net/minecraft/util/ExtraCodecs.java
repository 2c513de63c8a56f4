// Stand-in for Minecraft 1.20.1's ExtraCodecs: a codec built on first use (SRG names).
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public class ExtraCodecs {
    public static <A> Codec<A> m_184415_(Supplier<Codec<A>> supplier) {
        return new Codec<>() {
            // Cached without locking here, while the game memoizes the supplier through Guava.
            private Codec<A> codec;

            private Codec<A> codec() {
                if (codec == null) codec = supplier.get();
                return codec;
            }

            public A parse(JsonElement json) { return codec().parse(json); }

            public JsonElement encodeStart(A value) { return codec().encodeStart(value); }
        };
    }
}
