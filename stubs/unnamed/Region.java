// Stand-in for the game engine's player movement packet: whether the player stands on the ground;
// the packets that extend it add the position (x1, y1, z1 the feet, x2 the eye height) first.
package unnamed;

public class Region extends Packet {
    protected double x1;
    protected double y1;
    protected double z1;
    protected double x2;
    protected boolean direction;
    protected boolean hasPosition;

    @Override
    public void readPacketData(DataStream in) {
        this.direction = in.readUnsignedByte() != 0;
    }

    @Override
    public void writePacketData(DataStream out) {
        out.writeByte(this.direction ? 1 : 0);
    }

    public void handlePacket(PacketHandler handler) {
        handler.handle(this);
    }
}
