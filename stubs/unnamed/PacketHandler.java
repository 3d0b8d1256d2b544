// Stand-in for the game engine's handler of the game's play packets (one method for each packet).
package unnamed;

public interface PacketHandler extends ExtendedPacketVisitor {
    void handle(Region packet);

    void handle(ContainerClickPacket packet);

    void visit(BlockEntityUpdatePacket packet);

    void handle(TextMessagePacket packet);

    void handle(TypedIdPacket packet);
}
