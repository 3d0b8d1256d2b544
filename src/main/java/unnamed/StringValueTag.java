/*
 * Carries a single string as a packet. write sends the value, read restores it with a length limit
 * of Short.MAX_VALUE, and accept passes the packet to the visitor's visit overload.
 */
package unnamed;

public class StringValueTag extends AbstractPacket {
    private String value;

    public StringValueTag() {
    }

    public StringValueTag(String value) {
        this.value = value;
    }

    @Override
    public void write(DataStream buffer) {
        buffer.writeString(this.value);
    }

    @Override
    public void read(DataStream buffer) {
        this.value = buffer.readString(Short.MAX_VALUE);
    }

    @Override
    public void accept(PieceVisitor handler) {
        handler.visit(this);
    }

    public String getValue() {
        return this.value;
    }
}
