// Stand-in for the game engine's tile entity: the block data kept at one place of a world.
package unnamed;

public class TileEntity {
    public World world;
    public int x;
    public int y;
    public int z;

    public World getWorld() {
        return this.world;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    /** Called by the world each tick. */
    public void update() {
    }

    /** The packet that tells clients the tile entity's state; none by default. */
    public Packet getUpdatePacket() {
        return null;
    }

    /** The squared distance within which the tile-entity renderer draws it. */
    public double getMaxRenderDistance() {
        return 4096.0;
    }

    public void read(NbtCompound nbt) {
        this.x = nbt.getInteger("x");
        this.y = nbt.getInteger("y");
        this.z = nbt.getInteger("z");
    }

    public void write(NbtCompound nbt) {
        nbt.setInteger("x", this.x);
        nbt.setInteger("y", this.y);
        nbt.setInteger("z", this.z);
    }

    // Set when the tile entity's block is gone.
    public boolean invalid;

    public void invalidate() {
        this.invalid = true;
    }

    /** Handles an event that the block sent to its clients; true when the tile entity took it. */
    public boolean canSpawnAt(int event, int value) {
        return false;
    }
}
