/*
 * Value object that pairs a radar texture with the male and female display flags. equals and
 * hashCode cover all three fields, so two instances built from the same inputs are interchangeable
 * as keys. toString joins the fields with percent signs, so texture t with true and false gives
 * "t%true%false".
 */
package com.obrador.tfccreatehandshake.xaero.minimap.variants.tfc;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class GenderedVariant {

    private final ResourceLocation texture;
    private final boolean showMale;
    private final boolean showFemale;

    public GenderedVariant (ResourceLocation texture, boolean showMale, boolean showFemale) {
        this.texture = texture;
        this.showMale = showMale;
        this.showFemale = showFemale;
    }

    @Override
    public String toString() {
        return texture + "%" + showMale + "%" + showFemale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a GenderedVariant.
        if (o == null || getClass() != o.getClass()) return false;
        GenderedVariant that = (GenderedVariant) o;
        return showMale == that.showMale && showFemale == that.showFemale && Objects.equals(texture, that.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(texture, showMale, showFemale);
    }
}
