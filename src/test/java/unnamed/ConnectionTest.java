/*
 * Checks the client connection against Netty's in-memory EmbeddedChannel. The initializer installs
 * the NetworkManager under the name "packet_handler", and packets written inbound reach the
 * visitor it was built with. Packets sent through sendPacket reach both the channel and the
 * renderable hook, and each packet's listener runs. The encryption test depends on order: the
 * first send carries an EncryptionListener that gives the encryption handler its key, and only
 * then is the second packet sent. The other tests feed traffic samples straight into
 * NetworkStatistics and post two messages to two visitors on a MessageBus.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.jupiter.api.Test;

class ConnectionTest {
    @Test
    void aNewChannelGetsItsHandlerWhichHandsReadPacketsOn() {
        ClientPacketVisitor handler = new ClientPacketVisitor();
        NetworkManager connection = new NetworkManager(handler);
        EmbeddedChannel channel = new EmbeddedChannel(new PacketHandlerInitializer(connection));
        // The handler is looked up by the name "packet_handler", so renaming it in the initializer
        // breaks this line.
        assertSame(connection, channel.pipeline().get("packet_handler"));
        MessagePacket chat = new MessagePacket("hi");
        // EmbeddedChannel handles writeInbound on the calling thread, so the visitor's list is
        // filled before the next line reads it.
        channel.writeInbound(chat);
        assertEquals(List.of(chat), handler.handled);
    }

    @Test
    void sendingTheEncryptionPacketSwitchesTheCipherOnAndCallbacksRun() {
        NetworkManager connection = new NetworkManager(new ClientPacketVisitor());
        EmbeddedChannel channel = new EmbeddedChannel(new PacketHandlerInitializer(connection));
        List<Packet> sent = new ArrayList<>();
        // The hook is set before any send, so both packets sent below are captured in sending
        // order.
        connection.renderable = sent::add;
        // Only the key's identity is checked: the same object must end up in the encryption
        // handler.
        SecretKey key = new SecretKeySpec(new byte[16], "AES");
        BytePacket response = new BytePacket(1);
        connection.sendPacket(response, new EncryptionListener(connection, key));
        assertSame(response, channel.readOutbound());
        assertSame(key, connection.encryptionHandler.getKey());
        List<Packet> completed = new ArrayList<>();
        BytePacket next = new BytePacket(2);
        // The listener is a plain list add; afterwards it holds exactly this packet, so each send
        // runs its own listener once.
        connection.sendPacket(next, completed::add);
        assertEquals(List.of(next), completed);
        assertEquals(List.of(response, next), sent);
    }

    @Test
    void trafficIsKeptAsPerSecondRatesAndTotals() {
        NetworkStatistics statistics = new NetworkStatistics();
        assertEquals(0L, statistics.getInTotal());
        // Each add takes the current second's amount and the running total. After 100/100 and then
        // 250/350, the rate is 250, the total is 350 and the previous snapshot holds 100.
        statistics.addIn(100, 100L);
        statistics.addOut(40, 40L);
        statistics.addIn(250, 350L);
        assertEquals(250L, statistics.getInPerSecond());
        assertEquals(350L, statistics.getInTotal());
        assertEquals(100, statistics.getInSnapshotLast().getPerSecond());
        assertEquals(40L, statistics.getOutTotal());
        // The out side has had one sample, so its last snapshot still reads a total of 0.
        assertEquals(0L, statistics.getOutSnapshotLast().getTotal());
        // Feeding KEPT more in-samples fills the whole window, so the oldest slot kept is the
        // first of these, with total 1000 + 0.
        for (int second = 0; second < TrafficCounter.KEPT; second++) {
            statistics.addIn(second, 1000L + second);
        }
        assertEquals(1000L, statistics.getInSnapshotAt(0).getTotal(), "only the last minute is kept");
        // The loop never touched the out side, so its slot 5 reads zero.
        assertEquals(0, statistics.getOutSnapshotAt(5).getPerSecond());
    }

    @Test
    void messagesPostedToTheBusReachItsVisitorsInOrder() {
        MessageBus bus = new MessageBus();
        ClientPacketVisitor first = new ClientPacketVisitor();
        ClientPacketVisitor second = new ClientPacketVisitor();
        bus.register(first);
        bus.register(second);
        Message one = new Message();
        Message two = new Message();
        // Posting delivers at once, so both visitors have both messages in posting order before
        // the assertions run.
        bus.getHandler().post(one);
        bus.getHandler().post(two);
        assertEquals(List.of(one, two), first.handled);
        assertEquals(List.of(one, two), second.handled);
    }
}
