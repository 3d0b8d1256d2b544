/*
 * A block type whose behavior comes from Blocks.DISPLAY, with 5 as its maximum version.
 */
package unnamed;

final class LevelType extends BlockType {
  LevelType(int id, String name) {
    super(id, name);
  }

  @Override
  public BlockBehavior getBehavior() {
    return BlockBehavior.forBlock(Blocks.DISPLAY);
  }

  @Override
  public int getMaxVersion() {
    return 5;
  }
}
