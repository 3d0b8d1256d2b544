// Stand-in for the game engine's block that keeps a tile entity at its place, made by the block.
package unnamed;

public abstract class TileEntityBlock extends Block {
    protected TileEntityBlock(Material material) {
        super(material);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    public abstract TileEntity createTileEntity(World world, int meta);
}
