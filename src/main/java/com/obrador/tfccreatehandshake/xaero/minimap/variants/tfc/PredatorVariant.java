/*
 * Value object for a predator's radar icon: a texture, the two gender display flags and a sleeping
 * flag. equals and hashCode use all four fields, so a predator that falls asleep produces a
 * different key from an awake one. toString joins the fields with percent signs, so texture t with
 * true, false, true gives "t%true%false%true".
 */
package com.obrador.tfccreatehandshake.xaero.minimap.variants.tfc;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class PredatorVariant {

    private final ResourceLocation texture;
    private final boolean showMale;
    private final boolean showFemale;
    private final boolean sleeping;

    public PredatorVariant(ResourceLocation texture, boolean showMale, boolean showFemale, boolean sleeping) {
        this.texture = texture;
        this.showMale = showMale;
        this.showFemale = showFemale;
        this.sleeping = sleeping;
    }


    @Override
    public String toString() {
        return texture + "%" + showMale + "%" + showFemale + "%" + sleeping;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class matching keeps subclasses from comparing equal.
        if (o == null || getClass() != o.getClass()) return false;
        PredatorVariant that = (PredatorVariant) o;
        return showMale == that.showMale && showFemale == that.showFemale && sleeping == that.sleeping && Objects.equals(texture, that.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(texture, showMale, showFemale, sleeping);
    }
}
