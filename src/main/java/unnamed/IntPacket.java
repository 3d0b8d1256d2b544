/*
 * A packet holding one int that is read and written as a single int through PacketBuffer and
 * reported as persistent.
 */
package unnamed;

public class IntPacket extends Packet {
    private int value;

    public IntPacket() {
    }

    public IntPacket(int v) {
        this.value = v;
    }

    public void acceptVisitor(ComponentVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(PacketBuffer buffer) {
        this.value = buffer.readInt();
    }

    @Override
    public void writeTo(PacketBuffer buffer) {
        buffer.writeInt(this.value);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public void applyTo(PacketVisitor visitor) {
        // The cast throws ClassCastException unless the visitor also implements ComponentVisitor.
        this.acceptVisitor((ComponentVisitor)visitor);
    }
}
