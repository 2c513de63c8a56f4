// Stand-in for TFC's FoodData: a food's nutrients (by Nutrient) and its shelf life in ticks.
package net.dries007.tfc.common.capabilities.food;

public record FoodData(float[] nutrients, long shelfLife) {
}
