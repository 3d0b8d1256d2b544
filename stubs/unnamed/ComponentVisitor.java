// Stand-in for the game engine's handler of the game's play packets (one method for each packet).
package unnamed;

public interface ComponentVisitor extends ExtendedPacketVisitor {
    void visit(IntPacket packet);

    void handle(MessagePacket packet);
}
