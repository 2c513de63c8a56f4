// Stand-in for TFC's GenderedRenderAnimal: an animal drawn with male or female features.
package net.dries007.tfc.common.entities;

public interface GenderedRenderAnimal {
    boolean displayMaleCharacteristics();

    boolean displayFemaleCharacteristics();
}
