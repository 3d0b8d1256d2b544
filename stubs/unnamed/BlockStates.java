// Stand-in for the game engine's stronghold stones: for each place of a fill, stone bricks of a random kind on
// the walls and air inside.
package unnamed;

import java.util.Random;

public class BlockStates {
    public static final BlockStates WALL = new BlockStates();
    public Block block;
    public int meta;

    public void select(Random random, boolean wall) {
        this.block = wall ? Blocks.stoneBrick : Blocks.air;
        this.meta = wall ? random.nextInt(3) : 0;
    }
}
