// Stand-in for Minecraft.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() { return foodLevel; }
    /**
     * Capped at 20, unlike Minecraft's plain setter.
     */
    public void setFoodLevel(int foodLevel) { this.foodLevel = Math.min(20, foodLevel); }
}
