// Stand-in for the game engine's world generator base: a feature that places its blocks at a place.
package unnamed;

import java.util.Random;

public class Feature {
    // Whether the blocks that it places tell their neighbours (a grown plant) or not (world generation).
    private final boolean notify;

    public Feature() {
        this(false);
    }

    public Feature(boolean notify) {
        this.notify = notify;
    }

    /** Places the feature at the place; true when it did. The engine's own features place nothing here. */
    public boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }

    protected void setBlock(World world, int x, int y, int z, Block block) {
        world.setBlock(x, y, z, block, 0, this.notify ? 3 : 2);
    }
}
