/*
 * A tree-type block whose height roll is 2 to 4, raised by fortune and clamped to 1..4. Its random
 * feature is always Items2.TREE_FEATURE.
 */
package unnamed;

import java.util.Random;

public class FortuneDropBlock extends Block {

    public FortuneDropBlock(Material material) {
        super(material);
        setType(BlockType.TREE);
    }

    @Override
    public int getTreeHeight(int fortune, Random rand) {
        // Fortune adds 0 to fortune; base 4 plus 2 gives 6, clamped to 4. A fortune below 0 gives
        // nextInt a non-positive bound, which throws.
        return MathHelper.clamp(this.getTreeHeight(rand) + rand.nextInt(fortune + 1), 1, 4);
    }
    @Override
    public int getTreeHeight(Random rand) {
        return 2 + rand.nextInt(3);
    }

    @Override
    public BlockBehavior getRandomFeature(int meta, Random rand, int fortune) {
        return Items2.TREE_FEATURE;
    }

    @Override
    public BlockShape getShape(int meta) {
        return BlockShape.SQUARE;
    }
}
