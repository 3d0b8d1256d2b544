// Stand-in for the game engine's world feature generator: generate places the feature at a place (the engine's
// own features place nothing here). Made with a type, it is the engine's huge mushroom (0 brown, 1 red), which
// the stand-in places as one huge mushroom block whose metadata is the type.
package unnamed;

import java.util.Random;

public class Feature {
    private final int hugeMushroomType;
    // Whether the blocks that it places tell their neighbours (a grown plant) or not (world generation).
    private boolean notify;

    public Feature() {
        this.hugeMushroomType = -1;
    }

    public Feature(boolean notify) {
        this();
        this.notify = notify;
    }

    public Feature(int hugeMushroomType) {
        this.hugeMushroomType = hugeMushroomType;
    }

    public boolean generate(World world, Random random, int x, int y, int z) {
        if (this.hugeMushroomType < 0) {
            return false;
        }
        world.setBlock(x, y, z, Blocks.hugeMushroom, this.hugeMushroomType, 3);
        return true;
    }

    protected void setBlock(World world, int x, int y, int z, Block block) {
        world.setBlock(x, y, z, block, 0, this.notify ? 3 : 2);
    }
}
