// Stand-in for Minecraft 1.20.1's FoodData: a player's hunger (its levels are not modelled).
package net.minecraft.world.food;

public class FoodData {
}
