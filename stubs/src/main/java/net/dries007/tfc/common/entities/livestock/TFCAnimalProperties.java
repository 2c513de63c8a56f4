// Stand-in for TFC's TFCAnimalProperties: familiarity (0 to 1), age, gender, genetic size (1 to 32).
package net.dries007.tfc.common.entities.livestock;

public interface TFCAnimalProperties {
    float getFamiliarity();

    Age getAgeType();

    Gender getGender();

    int getGeneticSize();

    enum Age {
        CHILD, ADULT, OLD
    }

    enum Gender {
        MALE, FEMALE
    }
}
