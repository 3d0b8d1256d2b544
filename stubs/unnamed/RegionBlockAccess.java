// Stand-in for the game engine's view of a region of a world, read while a chunk is rendered.
package unnamed;

public class RegionBlockAccess implements BlockAccess {
    private final World world;
    private final int[] from;
    private final int[] to;

    // The region spans the given corners; the margin is part of it already.
    public RegionBlockAccess(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int margin) {
        this.world = world;
        this.from = new int[] {minX, minY, minZ};
        this.to = new int[] {maxX, maxY, maxZ};
    }

    /** True when the region holds nothing but air. */
    public boolean isEmpty() {
        for (int x = this.from[0]; x <= this.to[0]; x++) {
            for (int y = this.from[1]; y <= this.to[1]; y++) {
                for (int z = this.from[2]; z <= this.to[2]; z++) {
                    if (!this.world.isInside(x, y, z)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public Block getBlockState(int x, int y, int z) {
        return this.world.getBlockState(x, y, z);
    }

    @Override
    public int sampleHeight(int x, int y, int z) {
        return this.world.sampleHeight(x, y, z);
    }

    @Override
    public TileEntity getTileEntity(int x, int y, int z) {
        return this.world.getTileEntity(x, y, z);
    }

    @Override
    public boolean isReady() {
        return this.world.isReady();
    }

    @Override
    public int getSize() {
        return this.world.getSize();
    }

    @Override
    public int getLightValue(int x, int y, int z, int minBlockLight) {
        return this.world.getLightValue(x, y, z, minBlockLight);
    }

    @Override
    public int computeIndex(int x, int y, int z, int side) {
        return this.world.computeIndex(x, y, z, side);
    }

    @Override
    public BaseBiome lookupEntry(int x, int z) {
        return this.world.lookupEntry(x, z);
    }

    @Override
    public boolean isInside(int x, int y, int z) {
        return this.world.isInside(x, y, z);
    }
}
