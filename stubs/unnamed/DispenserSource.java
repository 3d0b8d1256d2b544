// Stand-in for the game engine's dispenser as its behaviours see it: its world, block, centre, facing
// (its metadata) and tile entity.
package unnamed;

/**
 * getScaleX, getScaleY and getOpacity give the block's centre (each coordinate plus 0.5);
 * getMaxItems reads its metadata, getBorder its tile entity.
 */
public class DispenserSource implements BlockSource {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public DispenserSource(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getWorld() {
        return this.world;
    }

    @Override
    public double getScaleX() {
        return this.x + 0.5;
    }

    @Override
    public double getScaleY() {
        return this.y + 0.5;
    }

    @Override
    public double getOpacity() {
        return this.z + 0.5;
    }

    @Override
    public int getColumnCount() {
        return this.x;
    }

    @Override
    public int getRowCount() {
        return this.y;
    }

    @Override
    public int getSpacing() {
        return this.z;
    }

    @Override
    public int getMaxItems() {
        return this.world.getBlockMetadata(this.x, this.y, this.z);
    }

    @Override
    public TileEntity getBorder() {
        return this.world.getTileEntity(this.x, this.y, this.z);
    }
}
