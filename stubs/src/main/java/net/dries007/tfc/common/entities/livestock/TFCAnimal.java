// Stand-in for TFC's TFCAnimal: a livestock animal with its TFC properties; adults show their gender.
package net.dries007.tfc.common.entities.livestock;

import net.dries007.tfc.common.entities.GenderedRenderAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Age here is a field set by hand, starting as CHILD, where TFC works it out from the animal's
 * birth day and the calendar.
 */
public class TFCAnimal extends Animal implements TFCAnimalProperties, GenderedRenderAnimal {
    private float familiarity;
    private Age age = Age.CHILD;
    private Gender gender = Gender.MALE;
    private int geneticSize = 16;

    public TFCAnimal(Level level) { super(level); }

    public float getFamiliarity() { return familiarity; }

    public void setFamiliarity(float familiarity) { this.familiarity = familiarity; }

    public Age getAgeType() { return age; }

    public void setAgeType(Age age) { this.age = age; }

    public Gender getGender() { return gender; }

    public void setGender(Gender gender) { this.gender = gender; }

    public int getGeneticSize() { return geneticSize; }

    public void setGeneticSize(int geneticSize) { this.geneticSize = geneticSize; }

    public boolean displayMaleCharacteristics() { return gender == Gender.MALE && age != Age.CHILD; }

    public boolean displayFemaleCharacteristics() { return gender == Gender.FEMALE && age != Age.CHILD; }
}
