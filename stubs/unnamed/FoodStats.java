// Stand-in for the game engine's food bar of a player: its level, full at 20.
package unnamed;

public class FoodStats {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return this.foodLevel;
    }
}
