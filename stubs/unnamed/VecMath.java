// Stand-in for the game engine's liquid shape helper.
package unnamed;

public class VecMath {
    // The share of a block left empty above a liquid of the given level (0 full, 8 empty).
    public static float getTopOffset(int level) {
        return level / 8.0F;
    }
}
