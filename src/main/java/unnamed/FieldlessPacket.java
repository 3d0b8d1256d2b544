package unnamed;

/**
 * A backend packet that the tree names only by its id (PacketN, N the id): its fields are not
 * known, so it carries none and its handler is not known either.
 */
public abstract class FieldlessPacket extends AbstractPacket {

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
