/*
 * Immutable key that pairs a texture with male and female display flags and a sleeping flag, so a
 * sleeping predator's icon variant differs from an awake one's.
 */
package com.obrador.tfccreatehandshake.api.xaerominimap.variants.tfc;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class PredatorVariant {

    private final ResourceLocation texture;
    private final boolean showMale, showFemale, sleeping;

    @SuppressWarnings("BooleanParameter")
    public PredatorVariant(ResourceLocation texture, boolean showMale, boolean showFemale, boolean sleeping) {
        this.texture = texture;
        this.showMale = showMale;
        this.showFemale = showFemale;
        this.sleeping = sleeping;
    }

    @Override
    public String toString() {
        // The four fields are joined with %, so a:b, false, true, true gives a:b%false%true%true.
        return texture + "%" + showMale + "%" + showFemale + "%" + sleeping;
    }

    @SuppressWarnings({"LawOfDemeter", "ClassReferencesSubclass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes keeps equals symmetric, so a subclass instance is never equal to
        // this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PredatorVariant that = (PredatorVariant) o;
        // All four fields must match. The booleans short-circuit before the texture check, which
        // also accepts two null textures.
        return showMale == that.showMale &&
                showFemale == that.showFemale &&
                sleeping == that.sleeping &&
                Objects.equals(texture, that.texture);
    }

    @Override
    public int hashCode() {
        // This hashes exactly the fields that equals compares, so equal predator keys always hash
        // alike.
        return Objects.hash(texture, showMale, showFemale, sleeping);
    }

}
