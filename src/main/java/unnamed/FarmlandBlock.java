/*
 * A ground block whose metadata holds a moisture level from 0 to 7, drawn wet on top when above 0.
 * Random ticks reset moisture to 7 near water. Otherwise each tick lowers it by one, and the block
 * reverts to dirt once it reaches 0 with no crop above. A fall onto it or a solid block above also
 * reverts it, and it drops and picks as dirt.
 */
package unnamed;

import java.util.Random;

public class FarmlandBlock extends Block {
  private StatValues wetBlock;
  private StatValues dryBlock;

  protected FarmlandBlock() {
    super(Material.GROUND);
    this.setTickRandomly(true);
    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 15.0F / 16.0F, 1.0F);
    this.setLightOpacity(255);
  }

  @Override
  public BoundingBox2 getCollisionBox(World world, int x, int y, int z) {
    // The collision box is a full unit cube, so entities stand at y + 1, above the 15/16 top set
    // in the constructor.
    return BoundingBox2.fromBounds((x + 0), (y + 0), (z + 0), (x + 1), (y + 1), (z + 1));
  }

  @Override
  public boolean isFullCube() {
    return false;
  }

  @Override
  public boolean isTransparent() {
    return false;
  }

  @Override
  public StatValues getIcon(int side, int meta) {
    // Only the top face (side 1) shows moisture; the other sides use the dirt icon for that side.
    return side == 1 ? (meta > 0 ? this.wetBlock : this.dryBlock) : Blocks.dirt.getIcon(side);
  }

  @Override
  public void randomTick(World world, int x, int y, int z, Random random) {
    // A solid block above counts like water here and also resets moisture to 7.
    if (!this.hasWaterNearby(world, x, y, z) && !world.isSolidAt(x, y + 1, z)) {
      int moisture = world.getBlockMetadata(x, y, z);
      if (moisture > 0) {
        // Example: starting at 7 with no water, seven ticks bring moisture to 0, and the next tick
        // can revert the block.
        world.setBlockMetadata(x, y, z, moisture - 1, 2);
      } else if (!this.hasCropAbove(world, x, y, z)) {
        world.setBlock(x, y, z, Blocks.dirt);
      }
    } else {
      world.setBlockMetadata(x, y, z, 7, 2);
    }

  }

  @Override
  public void onFallenUpon(World world, int x, int y, int z, Entity3 entity, float fallDistance) {
    // Trample chance grows with fall distance: a 1-block fall trampled about half the time, and
    // 1.5 or more always does. Non-players need the mobGriefing rule on.
    if (!world.isRemote && world.random.nextFloat() < fallDistance - 0.5F && (entity instanceof EntityPlayer
        || world.getGameRules().getBoolean("mobGriefing"))) {
      world.setBlock(x, y, z, Blocks.dirt);
    }

  }

  private boolean hasCropAbove(World world, int x, int y, int z) {
    // With radius 0 both loops check only the block directly above.
    int radius = 0;

    for (int checkX = x - radius; checkX <= x + radius; ++checkX) {
      for (int checkZ = z - radius; checkZ <= z + radius; ++checkZ) {
        Block block = world.getBlock(checkX, y + 1, checkZ);
        if (block == Blocks.crop1 || block == Blocks.crop2 || block == Blocks.crop3 || block == Blocks.crop4
            || block == Blocks.crop5) {
          return true;
        }
      }
    }

    return false;
  }

  private boolean hasWaterNearby(World world, int x, int y, int z) {
    // Scans 9x9 columns at the block's own level and one above, never below.
    for (int checkX = x - 4; checkX <= x + 4; ++checkX) {
      for (int checkY = y; checkY <= y + 1; ++checkY) {
        for (int checkZ = z - 4; checkZ <= z + 4; ++checkZ) {
          if (world.getBlock(checkX, checkY, checkZ).getMaterial() == Material.WATER) {
            return true;
          }
        }
      }
    }

    return false;
  }

  @Override
  public void onNeighborChange(World world, int x, int y, int z, Block neighbor) {
    super.onNeighborChange(world, x, y, z, neighbor);
    Material material = world.getBlock(x, y + 1, z).getMaterial();
    // Any solid material above reverts to dirt at once, separately from random ticks.
    if (material.isSolid()) {
      world.setBlock(x, y, z, Blocks.dirt);
    }
  }

  @Override
  public BlockBehavior getItemDrop(int meta, Random random, int fortune) {
    return Blocks.dirt.getItemDrop(0, random, fortune);
  }

  @Override
  public BlockBehavior getPickBlock(World world, int x, int y, int z) {
    return BlockBehavior.forBlock(Blocks.dirt);
  }

  @Override
  public void registerBlockIcons(IconRegister iconRegistry) {
    this.wetBlock = iconRegistry.registerIcon(this.getTextureName() + "_wet");
    this.dryBlock = iconRegistry.registerIcon(this.getTextureName() + "_dry");
  }
}
