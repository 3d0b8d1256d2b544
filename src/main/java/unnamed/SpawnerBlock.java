/*
 * A block backed by a SpawnerBlockEntity that drops no item and a count of zero, is not opaque,
 * and on breaking hands dropItems an extra amount.
 */
package unnamed;

import java.util.Random;

public class SpawnerBlock extends TileEntityBlock {

  protected SpawnerBlock() {
    super(Material.PLANTS);
  }

  @Override
  public TileEntity createTileEntity(World world, int data) {
    return new SpawnerBlockEntity();
  }

  @Override
  public BlockBehavior getDrop(int metadata, Random random, int fortune) {
    return null;
  }

  @Override
  public int quantityDropped(Random random) {
    return 0;
  }

  @Override
  public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
    super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, fortune);
    // That amount is 15 plus two draws of 0 to 14, so 15 to 43.
    dropItems(world, x, y, z, 15 + world.random.nextInt(15) + world.random.nextInt(15));
  }

  @Override
  public boolean isOpaque() {
    return false;
  }

  @Override
  public BlockBehavior getItem(World world, int x, int y, int z) {
    // The item for this position is whatever id 0 maps to.
    return BlockBehavior.byId(0);
  }

}
