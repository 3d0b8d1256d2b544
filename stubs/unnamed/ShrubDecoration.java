// Stand-in for the game engine's shrub (of a wood and a leaves kind); it places nothing here.
package unnamed;

public class ShrubDecoration extends TreeFeature {
    public ShrubDecoration(int wood, int leaves) {
        super(false);
    }
}
