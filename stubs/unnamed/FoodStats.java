// Stand-in for the game engine's food bar of a player: its level, full at 20.
package unnamed;

public class FoodStats {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public float saturationLevel;

    /** Eating: the food bar fills by the amount, to 20 at most, and the saturation by the amount times the modifier. */
    public void addStats(int amount, float saturationModifier) {
        this.foodLevel = Math.min(this.foodLevel + amount, 20);
        this.saturationLevel = Math.min(this.saturationLevel + amount * saturationModifier, this.foodLevel);
    }
}
