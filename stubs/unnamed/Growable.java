// Stand-in for the game engine's block that bone meal makes grow.
package unnamed;

import java.util.Random;

public interface Growable {
    boolean canFertilize(World world, int x, int y, int z, boolean isClient);

    boolean shouldFertilize(World world, Random random, int x, int y, int z);

    void fertilize(World world, Random random, int x, int y, int z);
}
