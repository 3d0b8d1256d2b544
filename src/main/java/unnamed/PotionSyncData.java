/*
 * Packet carrying an id, three int coordinates and a level. read and write use the same order: a
 * varint id, three ints, then one byte for the level.
 */
package unnamed;

public class PotionSyncData extends Packet {

    private int id;
    private int x;
    private int y;
    private int z;
    private int level;

    public PotionSyncData() {
    }

    public PotionSyncData(int id, int x, int y, int z, int level) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.level = level;
    }

    @Override
    public void read(DataStream in) {
        this.id = in.readVarInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.z = in.readInt();
        // Read as an unsigned byte, so level is 0 to 255 after reading.
        this.level = in.readUnsignedByte();
    }

    @Override
    public void write(DataStream out) {
        out.writeVarInt(this.id);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.z);
        out.writeByte(this.level);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void accept(ExtendedPacketVisitor visitor) {
        // The cast selects the PacketVisitor overload. Without it, this call would resolve to this
        // same method and recurse.
        this.accept((PacketVisitor) visitor);
    }

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getLevel() {
        return level;
    }
}
