/*
 * Block of the plants material in the decorations tab, which grows on grass, dirt or farmland and
 * reports BlockShape.none as its map colour.
 */
package unnamed;

public class PlantBlock extends Block {

    public PlantBlock() {
        super(Material.PLANTS);
        setCreativeTab(BlockType.decorations);
    }

    // What a plant grows on.
    protected boolean canGrowOn(Block block) {
        return block == Blocks.grass || block == Blocks.dirt || block == Blocks.farmland;
    }

    @Override
    public BlockShape getMapColor(int i) {
        return BlockShape.none;  // no map color
    }
}
