package unnamed;

/**
 * A backend packet that the tree names only by its id (64); its fields are not known, so it carries none.
 */
public class Packet64 extends AbstractPacket {

    @Override
    public void write(DataStream stream) {
    }

    @Override
    public void read(DataStream stream) {
    }

    @Override
    public void accept(PieceVisitor visitor) {
    }
}
