// Stand-in for TFC's TFCFoodData: a player's food data with TFC's thirst (0 to 100).
package net.dries007.tfc.common.capabilities.food;

public class TFCFoodData extends net.minecraft.world.food.FoodData {
    public static final float MAX_THIRST = 100;

    private float thirst = MAX_THIRST;

    public float getThirst() { return thirst; }

    public void setThirst(float thirst) { this.thirst = thirst; }
}
