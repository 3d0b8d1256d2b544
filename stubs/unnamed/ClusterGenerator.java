// Stand-in for one of the game engine's features (a patch of the given radius); it places nothing here.
package unnamed;

public class ClusterGenerator extends Feature {
    public ClusterGenerator(int radius) {
    }
}
