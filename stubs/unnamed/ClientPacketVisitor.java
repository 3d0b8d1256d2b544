// Stand-in for the game engine's client-side handler of the packets that the server sends: it keeps
// each packet that reached it, in order, so that the game's part can be read back, and hands the
// server's HUD element to the client.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClientPacketVisitor implements PacketVisitor, PacketHandler, ComponentVisitor, BytePacketVisitor, TagHandler, LoginClientHandler, Visitor {
    public final List<Object> handled = new ArrayList<>();

    public void accept(HudElementPacket packet) {
        this.handled.add(packet);
        Game.getInstance().getModuleManager().placeWidget(packet);
    }

    public void visit(BytePacket packet) {
        this.handled.add(packet);
    }

    public void visit(ChunkInfoPacket packet) {
        this.handled.add(packet);
    }

    public void accept(EntityStatePacket packet) {
        this.handled.add(packet);
    }

    public void visit(PotionSyncData packet) {
        this.handled.add(packet);
    }

    public void handle(WorldEventPacket packet) {
        this.handled.add(packet);
    }

    public void handle(TextComponentPacket packet) {
        this.handled.add(packet);
    }

    public void handle(ContainerClickPacket packet) {
        this.handled.add(packet);
    }

    public void handle(Region packet) {
        this.handled.add(packet);
    }

    public void visit(BlockEntityUpdatePacket packet) {
        this.handled.add(packet);
    }

    public void handle(TextMessagePacket packet) {
        this.handled.add(packet);
    }

    public void handle(TypedIdPacket packet) {
        this.handled.add(packet);
    }

    public void visit(IntPacket packet) {
        this.handled.add(packet);
    }

    public void handle(MessagePacket packet) {
        this.handled.add(packet);
    }

    public void handle(Tag packet) {
        this.handled.add(packet);
    }

    public void handleKeyExchange(KeyExchangePacket packet) {
        this.handled.add(packet);
    }

    public void visit(Packet packet) {
        this.handled.add(packet);
    }

    public void visit(Message message) {
        this.handled.add(message);
    }
}
