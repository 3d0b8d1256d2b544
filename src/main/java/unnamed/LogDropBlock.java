/*
 * FixedDropBlock variant that always gives tree height 1, the log block's behavior as its random
 * feature, and a round shape.
 */
package unnamed;

import java.util.Random;

public class LogDropBlock extends FixedDropBlock {
    @Override
    public int getTreeHeight(Random rand) {
        return 1;
    }

    @Override
    public BlockBehavior getRandomFeature(int meta, Random rand, int fortune) {
        return BlockBehavior.forBlock(Blocks.LOG);
    }
    @Override
    public BlockShape getShape(int meta) {
        return BlockShape.ROUND;
    }
}
