// Stand-in for TFC's IFood: a food stack's traits, nutrition and decay.
package net.dries007.tfc.common.capabilities.food;

import java.util.List;

public interface IFood {
    /** The live list of the stack's traits. */
    List<FoodTrait> getTraits();

    FoodData getData();

    long getCreationDate();

    /** -1 freezes the food: it never rots. */
    void setCreationDate(long creationDate);

    boolean isRotten();
}
