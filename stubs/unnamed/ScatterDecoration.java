// Stand-in for one of the game engine's large trees (base height, extra height, wood and leaves kinds); it
// places nothing here.
package unnamed;

public class ScatterDecoration extends TreeFeature {
    public ScatterDecoration(boolean notify, int height, int extraHeight, int wood, int leaves) {
        super(notify);
    }
}
