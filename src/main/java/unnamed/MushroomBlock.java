/*
 * A plant block that, on a random tick with block light above 11, drops four mushroom items and
 * becomes air.
 */
package unnamed;

import java.util.Random;

public class MushroomBlock extends Block {
  protected MushroomBlock() {
    super(Material.PLANTS);
    this.setTickRandomly(true);
    this.setCreativeTab(BlockType.decorations);
  }

  @Override
  public BlockBehavior getItemDrop(int int1, Random random, int int2) {
    return Items2.mushroom;
  }

  @Override
  public int quantityDropped(Random random) {
    return 4;
  }

  @Override
  public void randomTick(World world, int x, int y, int z, Random random) {
    if (world.getSavedLightValue(LightType.Block, x, y, z) > 11) {
      // Drops are made first, while the block and its metadata are still in place.
      this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
      world.setBlockToAir(x, y, z);
    }
  }
}
