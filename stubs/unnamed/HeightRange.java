// Stand-in for the game engine's biome height: the base height and its variation.
package unnamed;

public class HeightRange {
    public final float min;
    public final float max;

    public HeightRange(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
