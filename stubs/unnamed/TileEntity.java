// Stand-in for the game engine's tile entity: the block data kept at one place of a world. Where the tile
// entities name one call in two ways, the first name passes on to the second.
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
        return this.createSpawnPotentialsTask();
    }

    public Packet createSpawnPotentialsTask() {
        return null;
    }

    /** The squared distance within which the tile-entity renderer draws it. */
    public double getMaxRenderDistance() {
        return 4096.0;
    }

    public void read(NbtCompound nbt) {
        this.readFromNbt(nbt);
    }

    public void readFromNbt(NbtCompound nbt) {
        this.x = nbt.getInteger("x");
        this.y = nbt.getInteger("y");
        this.z = nbt.getInteger("z");
    }

    public void write(NbtCompound nbt) {
        this.writeToNbt(nbt);
    }

    public void writeToNbt(NbtCompound nbt) {
        nbt.setInteger("x", this.x);
        nbt.setInteger("y", this.y);
        nbt.setInteger("z", this.z);
    }

    // The stand-in world saves no chunks, so a changed tile entity needs no marking.
    public void markDirty() {
    }

    // Called when the tile entity leaves the world.
    public void invalidate() {
    }

    /** An event that the world sent the tile entity (its id and parameter); whether it took it. */
    public boolean canSpawnAt(int id, int param) {
        return false;
    }
}
