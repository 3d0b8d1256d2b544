/*
 * Checks the backend packet codec. roundTrip pushes a packet out through BackendConnection.Packets
 * in an embedded channel and feeds the resulting bytes back in, so each packet's id and fields
 * must survive encoding and decoding. The tests cover every registered packet type, each kind of
 * field, the click timing samples and their thousand-entry limit, and the refusal of oversize
 * strings, unknown ids and negative counts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.lunarclient.bukkitapi.nethandler.shared.LCPacketEmoteBroadcast;

import org.junit.jupiter.api.Test;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

class BackendPacketTest {

    /** Writes a packet as the connection does, then reads the bytes back by their id. */
    @SuppressWarnings("unchecked")
    private static <T extends AbstractPacket> T roundTrip(T packet) {
        // EmbeddedChannel runs the handler without a network. writeOutbound encodes the packet,
        // readOutbound returns the encoded ByteBuf, and writeInbound decodes it again.
        EmbeddedChannel codec = new EmbeddedChannel(new BackendConnection.Packets());
        codec.writeOutbound(packet);
        codec.writeInbound((ByteBuf) codec.readOutbound());
        // The cast is unchecked because of erasure, so nothing is verified here; the first test
        // compares classes with assertSame instead.
        return (T) codec.readInbound();
    }

    private static ResourceEntry entry(String file, String description, String author) {
        // Every entry shares timestamp 1234, name "emotes", scale 0.5 and enabled true. Only the
        // file, description and author vary.
        return new ResourceEntry(1234L, "emotes", description, author, 0.5F, true, file);
    }

    @Test
    void eachIdMakesItsPacketAndAReadPacketReachesTheClientsHandler() throws Exception {
        // Eight packets with fields are built by hand. The loop adds each registered type that
        // extends FieldlessPacket through its no-argument constructor, so a total of 33 means 25
        // fieldless types.
        List<AbstractPacket> packets = new ArrayList<>(List.of(new BooleanStringPacket(true, "on"), new StringValueTag("v"),
                new StringPairTag("k", "v"), new EncryptionKeyPacket(new byte[] {1}), new UserServerData(1, "a", new ArrayList()),
                new NamedEntryListPacket("n", new ArrayList()), new ClickTimingData(new SampleHistory(), new SampleHistory()),
                new LCPacketEmoteBroadcast(UUID.randomUUID(), 3)));
        for (Object type : AbstractPacket.packetIdRegistry.keySet()) {
            if (FieldlessPacket.class.isAssignableFrom((Class<?>) type)) {
                packets.add((AbstractPacket) ((Class<?>) type).getDeclaredConstructor().newInstance());
            }
        }
        assertEquals(33, packets.size());
        for (AbstractPacket packet : packets) {
            assertSame(packet.getClass(), roundTrip(packet).getClass());
        }

        // Here BackendConnection sits after the codec, so a decoded packet reaches the handler and
        // can then be fetched by class with getReceived.
        BackendConnection handler = new BackendConnection();
        EmbeddedChannel channel = new EmbeddedChannel(new BackendConnection.Packets(), handler);
        channel.writeOutbound(new StringPairTag("server", "play.example"));
        channel.writeInbound((ByteBuf) channel.readOutbound());
        assertEquals("play.example", handler.getReceived(StringPairTag.class).getValue());
    }

    @Test
    void eachPacketsFieldsSurviveAWriteAndARead() {
        BooleanStringPacket flag = roundTrip(new BooleanStringPacket(true, "text"));
        assertTrue(flag.getFlag());
        assertEquals("text", flag.getText());
        assertEquals("ünïcode ✓", roundTrip(new StringValueTag("ünïcode ✓")).getValue());
        StringPairTag pair = roundTrip(new StringPairTag("key", "value"));
        assertEquals("key", pair.getKey());
        assertEquals("value", pair.getValue());
        assertArrayEquals(new byte[] {1, 2, -3}, roundTrip(new EncryptionKeyPacket(new byte[] {1, 2, -3})).getPublicKey());
        UserServerData user = roundTrip(new UserServerData(42, "Alex", List.of("one", "two")));
        assertEquals(42, user.getId());
        assertEquals("Alex", user.getUsername());
        assertEquals(List.of("one", "two"), user.getServers());

        NamedEntryListPacket list = roundTrip(new NamedEntryListPacket("emotes", List.of(entry("a.png", "desc", "me"), entry("b.png", "d2", "you"))));
        assertEquals("emotes", list.getName());
        ResourceEntry second = (ResourceEntry) list.getEntries().get(1);
        assertEquals(1234L, second.getTimestamp());
        assertEquals("emotes", second.getName());
        assertEquals("d2", second.getDescription());
        assertEquals("you", second.getAuthor());
        assertEquals(0.5F, second.getScale());
        assertTrue(second.isEnabled());
        assertEquals(new ResourceLocation("b.png"), second.getFile());
        // The preview path is the file's path placed under "preview/".
        assertEquals(new ResourceLocation("preview/b.png"), second.getPreviewFile());
    }

    @Test
    void theClickTimingPacketCarriesTheSamplesThatTheHistoriesKept() {
        SampleHistory client = new SampleHistory();
        SampleHistory game = new SampleHistory();
        // record reads the static SampleContext.currentValue. Setting it between calls gives the
        // client samples 7 and then 8, while the game sample gets 8.
        SampleContext.currentValue = 7;
        client.record(100L);
        SampleContext.currentValue = 8;
        client.record(200L);
        game.record(300L);
        DataStream bytes = new DataStream();
        new ClickTimingData(client, game).write(bytes);
        List<long[]> arrays = new ArrayList<>();
        // The write is read back as six arrays, each an int count followed by that many longs.
        // Each history contributes three: timestamps, recorded values and context values. For the
        // game history these sit at indexes 3, 4 and 5.
        for (int i = 0; i < 6; i++) {
            long[] values = new long[bytes.readInt()];
            for (int j = 0; j < values.length; j++) {
                values[j] = bytes.readLong();
            }
            arrays.add(values);
        }
        assertArrayEquals(new long[] {(Long) client.timestamps.getFirst(), (Long) client.timestamps.getLast()}, arrays.get(0));
        assertArrayEquals(new long[] {100L, 200L}, arrays.get(1));
        assertArrayEquals(new long[] {7L, 8L}, arrays.get(2));
        assertArrayEquals(new long[] {300L}, arrays.get(4));
        assertArrayEquals(new long[] {8L}, arrays.get(5));
        DataStream again = new DataStream();
        roundTrip(new ClickTimingData(client, game)).write(again);
        // Resetting the reader index to 0 lets the bytes consumed above be compared whole with a
        // second write of the decoded packet.
        assertEquals(bytes.readerIndex(0), again);
    }

    @Test
    void aHistoryKeepsTheLastThousandSamples() {
        SampleHistory history = new SampleHistory();
        // 1005 records leave 1000, dropping the oldest five (0 to 4), so the first kept duration
        // is 5.
        for (long i = 0; i < 1005; i++) {
            history.record(i);
        }
        assertEquals(1000, history.durations.size());
        assertEquals(1000, history.timestamps.size());
        assertEquals(5L, history.durations.getFirst());
    }

    @Test
    void badInputIsRefused() {
        // A read string longer than its packet allows, an id that no packet has, a negative count.
        EmbeddedChannel codec = new EmbeddedChannel(new BackendConnection.Packets());
        // The 41-character value is written without complaint but refused when read, because this
        // packet's read limit is shorter.
        codec.writeOutbound(new StringPairTag("key", "a value longer than thirty-two characters"));
        assertThrows(DecoderException.class, () -> codec.writeInbound((ByteBuf) codec.readOutbound()));
        DataStream unknown = new DataStream();
        unknown.writeVarInt(10);
        assertThrows(DecoderException.class, () -> codec.writeInbound(unknown));
        DataStream negative = new DataStream();
        negative.writeInt(-1);
        assertThrows(IllegalArgumentException.class, () -> new ClickTimingData().read(negative));
        DataStream key = new DataStream();
        // A length of -1 returns an empty array rather than throwing, unlike the negative count
        // above.
        key.writeShort(-1);
        assertArrayEquals(new byte[0], new EncryptionKeyPacket().readByteArray(key));
    }
}
