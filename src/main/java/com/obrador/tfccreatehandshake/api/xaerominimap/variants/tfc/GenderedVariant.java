/*
 * Immutable key that pairs a texture with whether male and female characteristics are shown, used
 * as a radar icon variant whose equality and hash cover all three fields.
 */
package com.obrador.tfccreatehandshake.api.xaerominimap.variants.tfc;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class GenderedVariant {

    private final ResourceLocation texture;
    private final boolean showMale, showFemale;

    @SuppressWarnings("BooleanParameter")
    public GenderedVariant(ResourceLocation texture, boolean showMale, boolean showFemale) {
        this.texture = texture;
        this.showMale = showMale;
        this.showFemale = showFemale;
    }

    @Override
    public String toString() {
        // The fields are joined with %, so texture a:b with male true and female false gives
        // a:b%true%false.
        return texture + "%" + showMale + "%" + showFemale;
    }

    @SuppressWarnings({"LawOfDemeter", "ClassReferencesSubclass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance never equals a subclass instance, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GenderedVariant that = (GenderedVariant) o;
        // The booleans are compared first because they are cheap. Objects.equals lets two null
        // textures count as equal.
        return showMale == that.showMale &&
                showFemale == that.showFemale &&
                Objects.equals(texture, that.texture);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal instances always share
        // a hash.
        return Objects.hash(texture, showMale, showFemale);
    }

}
