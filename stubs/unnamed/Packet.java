// Stand-in for the game engine's packet base. The game writes a packet with writePacketData, reads
// one with readPacketData and hands it to the connection's handler with processPacket. The packets
// override these under several names, so each form here passes on to the next: one override, under
// any of the names, is reached.
package unnamed;

import io.netty.buffer.ByteBuf;

public abstract class Packet {
    public void readPacketData(DataStream in) {
        this.read((PacketBuffer) in);
    }

    public void read(PacketBuffer in) {
        this.read((DataStream) in);
    }

    public void read(DataStream in) {
        this.readData(in);
    }

    public void readData(DataStream in) {
        this.readFrom((PacketBuffer) in);
    }

    public void readFrom(PacketBuffer in) {
        this.readPacket(in);
    }

    public void readPacket(DataStream in) {
        this.readFields((PacketBuffer) in);
    }

    public void readFields(PacketBuffer in) {
        this.load(in);
    }

    public void load(DataStream in) {
    }

    public void writePacketData(DataStream out) {
        this.write((PacketBuffer) out);
    }

    public void write(PacketBuffer out) {
        this.write((DataStream) out);
    }

    public void write(DataStream out) {
        this.writeData(out);
    }

    public void writeData(DataStream out) {
        this.writeTo((PacketBuffer) out);
    }

    public void writeTo(PacketBuffer out) {
        this.writePacket(out);
    }

    public void writePacket(DataStream out) {
        this.writeFields((PacketBuffer) out);
    }

    public void writeFields(PacketBuffer out) {
        this.save(out);
    }

    public void save(DataStream out) {
    }

    public void processPacket(ExtendedPacketVisitor handler) {
        this.accept(handler);
    }

    public void accept(ExtendedPacketVisitor handler) {
        this.handle(handler);
    }

    public void handle(ExtendedPacketVisitor handler) {
        this.accept((PacketVisitor) handler);
    }

    public void accept(PacketVisitor handler) {
        this.applyTo(handler);
    }

    public void applyTo(PacketVisitor handler) {
        this.handle(handler);
    }

    public void handle(PacketVisitor handler) {
        this.dispatchBase(handler);
    }

    public void dispatchBase(PacketVisitor handler) {
        this.handle((Handler) handler);
    }

    /** A packet with no handler method of its own reaches the handler's visit(Packet). */
    public void handle(Handler handler) {
        ((Visitor) handler).visit(this);
    }

    public boolean isPersistent() {
        return false;
    }

    /** The packet's fields for the game's log. */
    public String describe() {
        return this.getDetails();
    }

    public String getDetails() {
        return "";
    }

    protected static void writeByteArray(ByteBuf buf, byte[] bytes) {
        buf.writeShort(bytes.length);
        buf.writeBytes(bytes);
    }

    protected static byte[] readByteArray(ByteBuf buf) {
        byte[] bytes = new byte[buf.readShort()];
        buf.readBytes(bytes);
        return bytes;
    }
}
