/*
 * Holds a key and value string pair that round-trips through a DataStream and passes itself to a
 * PieceVisitor.
 */
package unnamed;

public class StringPairTag extends AbstractPacket {
    private String key;
    private String value;

    /**
     * Leaves both fields null until read fills them from a stream.
     */
    public StringPairTag() {}

    public StringPairTag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void write(DataStream pb) {
        // Key goes before value, and read must consume them in this same order.
        pb.writeString(this.key);
        pb.writeString(this.value);
    }

    @Override
    public void read(DataStream pb) {
        this.key = pb.readString(52);
        this.value = pb.readString(32);
    }

    @Override
    public void accept(PieceVisitor piece)
    {
        piece.handle(this, false);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
