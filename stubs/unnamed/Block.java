// Stand-in for the game engine's block: its material and how the chunk renderer treats it.
package unnamed;

public class Block {
    private final Material material;
    // The colour that the block tints its particles and faces with, and its texture in the block atlas.
    public int color = 0xFFFFFF;
    public StatValues textureSprite = new StatValues();

    public Block(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return this.material;
    }

    public boolean isAir() {
        return this.material == Material.AIR;
    }

    public boolean hasTileEntity() {
        return false;
    }

    /** 0 for solid blocks, 1 for translucent ones, drawn after them. */
    public int getRenderPass() {
        return 0;
    }

    /** 0 for a plain cube. */
    public int getRenderType() {
        return 0;
    }

    public boolean isOpaqueCube() {
        return !this.isAir() && this.material != Material.glass;
    }

    /** How much light the block stops: all of it when it is an opaque cube. */
    public int getLightOpacity() {
        return this.isOpaqueCube() ? 255 : 0;
    }

    /** The colour index of a dyed block: its metadata. */
    public int getColorMultiplier(World world, int x, int y, int z) {
        return world.getBlockMetadata(x, y, z);
    }

    // The colour index of a side: its metadata.
    public int getColor(int side, int meta) {
        return meta;
    }

    public int getRenderColor(int meta) {
        return this.color;
    }

    public int colorMultiplier(World world, int x, int y, int z) {
        return this.color;
    }

    // Whether the block may be placed at a place: where air is.
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return world.isAirBlock(x, y, z);
    }

    // The tile entity that the world keeps beside the block once it is placed; none for most blocks.
    public TileEntity createTileEntity(World world, int meta) {
        return null;
    }
}
