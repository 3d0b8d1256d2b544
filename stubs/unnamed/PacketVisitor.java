// Stand-in for the game engine's handler of the game's play packets (one method for each packet).
package unnamed;

public interface PacketVisitor extends ExtendedPacketVisitor {
    void visit(ChunkInfoPacket packet);

    void accept(EntityStatePacket packet);

    void visit(PotionSyncData packet);

    void handle(WorldEventPacket packet);

    void handle(TextComponentPacket packet);
}
