/*
 * Immutable key that pairs a fox texture with a raw flag byte, so any difference in the byte gives
 * a different icon variant.
 */
package com.obrador.tfccreatehandshake.api.xaerominimap.variants.tfc;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class TFCFoxVariant {

    private final ResourceLocation texture;
    private final byte flags;

    public TFCFoxVariant(ResourceLocation texture, byte flags) {
        this.texture = texture;
        this.flags = flags;
    }

    @Override
    public String toString() {
        // Byte flags print as signed decimal. Flags 5 gives a:b%5, and a byte with its top bit set
        // prints as a negative number.
        return texture + "%" + flags;
    }

    @SuppressWarnings({"LawOfDemeter", "ClassReferencesSubclass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matching exact classes means a subclass instance never counts as equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TFCFoxVariant that = (TFCFoxVariant) o;
        return flags == that.flags &&
                Objects.equals(texture, that.texture);
    }

    @Override
    public int hashCode() {
        // This hashes the texture and the byte, the same pair that equals compares.
        return Objects.hash(texture, flags);
    }

}
