package unnamed;

/**
 * The client's handler of the packets that its backend sends (AbstractPacket.accept).
 */
public interface PieceVisitor {

    void visit(BooleanStringPacket packet);

    void visit(StringValueTag packet);

    void handle(StringPairTag packet, boolean flag);

    void visit(EncryptionKeyPacket packet);

    void visit(UserServerData packet);

    void visit(NamedEntryListPacket packet);
}
