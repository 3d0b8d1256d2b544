// Stand-in for the game engine's plain tree (height, wood and leaves kinds, vines); it places nothing here.
package unnamed;

public class ClusterDecoration extends TreeFeature {
    public ClusterDecoration(boolean notify, int height, int wood, int leaves, boolean vines) {
        super(notify);
    }
}
