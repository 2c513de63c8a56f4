/*
 * Value object for a fox's radar icon: the texture plus the raw flag byte read from entity data.
 * Any change in any bit of that byte makes a different key under equals and hashCode. toString
 * prints the byte as a signed decimal, so flags 4 on texture t gives "t%4".
 */
package com.obrador.tfccreatehandshake.xaero.minimap.variants.tfc;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class TFCFoxVariant {

    private final ResourceLocation texture;
    /**
     * Stored unmodified; no individual bit is interpreted here.
     */
    private final byte flags;

    public TFCFoxVariant(ResourceLocation texture, byte flags) {
        this.texture = texture;
        this.flags = flags;

    }

    @Override
    public String toString() {
        return texture + "%" + flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TFCFoxVariant that = (TFCFoxVariant) o;
        return flags == that.flags && Objects.equals(texture, that.texture);
    }

    @Override
    public int hashCode() {
        // The byte is boxed to a Byte for hashing, so equal flag values give equal hashes.
        return Objects.hash(texture, flags);
    }
}
