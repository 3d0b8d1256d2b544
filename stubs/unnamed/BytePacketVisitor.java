// Stand-in for the game engine's handler of the game's play packets (one method for each packet).
package unnamed;

public interface BytePacketVisitor extends ExtendedPacketVisitor {
    void visit(BytePacket packet);
}
