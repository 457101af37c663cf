// Stand-in for the host (Minecraft): a player's hunger (0 to 20) and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /**
     * Host adds food × saturation × 2; here saturation alone.
     */
    public void m_38707_(int food, float saturation) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + saturation, foodLevel);
    }

    public boolean m_38721_() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
