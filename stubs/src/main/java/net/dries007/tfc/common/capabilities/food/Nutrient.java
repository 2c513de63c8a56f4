// Stand-in for TFC's Nutrient: the five nutrients, in the order of FoodData.nutrients().
package net.dries007.tfc.common.capabilities.food;

public enum Nutrient {
    GRAIN, FRUIT, VEGETABLES, PROTEIN, DAIRY;

    public static final Nutrient[] VALUES = values();
    public static final int TOTAL = VALUES.length;

    /** By ordinal; an unknown index gives GRAIN. */
    public static Nutrient valueOf(int i) { return i >= 0 && i < TOTAL ? VALUES[i] : GRAIN; }
}
