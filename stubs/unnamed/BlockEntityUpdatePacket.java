// Stand-in for the game engine's packet with a tile entity's state: its place, the kind of update and its NBT.
package unnamed;

public class BlockEntityUpdatePacket extends Packet {
    public final int x;
    public final int y;
    public final int z;
    public final int action;
    public final NbtCompound nbt;

    public BlockEntityUpdatePacket(int x, int y, int z, int action, NbtCompound nbt) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.nbt = nbt;
    }
}
