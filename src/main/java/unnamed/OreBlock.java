/*
 * Crop-type block on the plants material whose drop depends on which Blocks constant it is: CROP_A
 * to CROP_E map to their Items2 drops, and any other block drops itself. The drop count, the
 * fortune bonus, the experience and the damage value all branch on these same identity checks.
 * Experience is rolled only when the drop differs from the block itself.
 */
package unnamed;

import java.util.Random;

public class OreBlock extends Block {

  public OreBlock() {
    super(Material.PLANTS);
    setBlockType(BlockType.CROP);
  }

  @Override
  public BlockBehavior getDrop(int metadata, Random random, int fortune) {
    return this == Blocks.CROP_A 
        ? Items2.DROP_A 
        : this == Blocks.CROP_B 
            ? Items2.DROP_B 
            : this == Blocks.CROP_C 
                ? Items2.DROP_C 
                : this == Blocks.CROP_D 
                    ? Items2.DROP_D 
                    : this == Blocks.CROP_E 
                        ? Items2.DROP_E 
                        : BlockBehavior.forBlock(this);
  }

  @Override
  public int quantityDropped(Random random) {
    // For CROP_C, nextInt(5) gives 0 to 4, so it drops 4 to 8; every other block drops 1.
    return this == Blocks.CROP_C ? 4 + random.nextInt(5) : 1;
  }

  @Override
  public int quantityDroppedWithBonus(int fortune, Random random) {
    if (fortune > 0 && BlockBehavior.forBlock(this) != getDrop(0, random, fortune)) {
      // With fortune 2, nextInt(4) - 1 gives -1 to 2, clamped to 0 to 2, so the base count is
      // multiplied by 1 to 3.
      int num = random.nextInt(fortune + 2) - 1;
      if (num < 0) {
        num = 0;
      }

      return quantityDropped(random) * (num + 1);
    } else {
      return quantityDropped(random);
    }
  }

  @Override
  public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
    super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, fortune);
    if (this.getDrop(metadata, world.random, fortune) != BlockBehavior.forBlock(this)) {
      int xp = 0;
      if (this == Blocks.CROP_A) {
        xp = MathHelper.randomRange(world.random, 0, 2);
      } else if (this == Blocks.CROP_B) {
        xp = MathHelper.randomRange(world.random, 3, 7);
      } else if (this == Blocks.CROP_D) {
        xp = MathHelper.randomRange(world.random, 3, 7);
      } else if (this == Blocks.CROP_C) {
        xp = MathHelper.randomRange(world.random, 2, 5);
      } else if (this == Blocks.CROP_E) {
        xp = MathHelper.randomRange(world.random, 2, 5);
      }

      this.dropItems(world, x, y, z, xp);
    }

  }

  @Override
  public int getDamageValue(int metadata) {
    return this == Blocks.CROP_C ? 4 : 0;
  }

}
