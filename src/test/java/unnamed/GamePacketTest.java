/*
 * Round-trips each packet type through PacketBuffer. reread writes a packet, reads the bytes into
 * an empty instance, and checks that every byte was consumed. It then re-encodes the copy and
 * requires identical bytes, so a field that is lost or read in the wrong order fails the test.
 * Finally it processes the copy through a ClientPacketVisitor and checks that this exact instance
 * was the last one handled. The other two tests cover a field that is written only at one level,
 * and the cut and refusal of over-long chat text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.List;

import io.netty.handler.codec.DecoderException;

import org.junit.jupiter.api.Test;

class GamePacketTest {
    /**
     * Records each packet it processes in its handled list, which reread inspects.
     */
    private final ClientPacketVisitor handler = new ClientPacketVisitor();

    /** Writes the packet, reads the bytes into a fresh one as the game does, and hands it to the handler. */
    private <T extends Packet> T reread(Packet sent, T fresh) {
        PacketBuffer out = new PacketBuffer();
        sent.writePacketData(out);
        byte[] bytes = new byte[out.readableBytes()];
        // This copies from index 0 without moving the read position, so the same bytes remain for
        // readPacketData.
        out.getBytes(0, bytes);
        fresh.readPacketData(out);
        // Bytes left over would mean a field was written but never read.
        assertEquals(0, out.readableBytes(), "the read takes every byte written");
        PacketBuffer again = new PacketBuffer();
        fresh.writePacketData(again);
        byte[] rewritten = new byte[again.readableBytes()];
        again.getBytes(0, rewritten);
        assertArrayEquals(bytes, rewritten, "every field survived");
        fresh.processPacket(this.handler);
        assertSame(fresh, this.handler.handled.get(this.handler.handled.size() - 1));
        return fresh;
    }

    @Test
    void eachPacketsFieldsSurviveTheBufferAndReachItsHandler() throws Exception {
        reread(new BytePacket(-7), new BytePacket());
        ChunkInfoPacket info = reread(new ChunkInfoPacket(3, 11, "Chest", 27, true, 99), new ChunkInfoPacket());
        // At level 11 the extra value 99 travels; the last test below shows that level 10 drops
        // it.
        assertEquals(List.of(3, 11, "Chest", 27, true, 99), List.of(info.getKind(), info.getLevel(), info.getName(), info.getCount(), info.isFlag(), info.getExtra()));
        BoundingBox position = reread(new BoundingBox(1.5, 64.0, -3.25, 65.62, true), new BoundingBox());
        assertEquals(List.of(1.5, 64.0, -3.25, 65.62, true), List.of(position.x1, position.y1, position.z1, position.x2, position.direction));
        EntityStatePacket state = reread(new EntityStatePacket(42, new IdSource(5, 600, 1)), new EntityStatePacket());
        assertEquals(List.of(42, 5), List.of(state.getId(), state.getState()));
        // Handling a HudElementPacket places the HUD module it names. This widget from the started
        // client is checked afterwards.
        ScalableWidget potions = (ScalableWidget) ClientFixture.start().getModuleManager().getModules().get("Potion Counter");
        HudElementPacket element = reread(new HudElementPacket("Potion Counter", 4, 6, 80, 20, 1.5F, 0.5F, 90, 0xFF00FF), new HudElementPacket());
        // The int position and size come back as doubles 4.0 and 6.0, and the height as a float.
        assertEquals(List.of("Potion Counter", 4.0, 6.0, 80.0, 20F, 1.5F, 0.5F, 90F, 0xFF00FF), List.of(element.getName(), element.getX(), element.getY(),
                element.getWidth(), element.getHeight(), element.getScale(), element.getOpacity(), element.getRotation(), element.getColor()));
        assertEquals(List.of(4F, 6F, 1.5F), List.of(potions.getX(), potions.getY(), potions.scaleSetting.getValue()), "the HUD widget it names is placed");
        assertEquals(123456, reread(new IntPacket(123456), new IntPacket()).getValue());
        // A real RSA key is used, so the decoded key can be compared with equals.
        PublicKey key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic();
        KeyExchangePacket exchange = reread(new KeyExchangePacket("server", key, new byte[] {1, 2, 3, 4}), new KeyExchangePacket());
        assertEquals("server", exchange.getServerId());
        assertEquals(key, exchange.getPublicKey());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, exchange.getVerifyToken());
        assertEquals("hello", reread(new MessagePacket("hello"), new MessagePacket()).getMessage());
        OffsetTag move = reread(new OffsetTag(17, (byte) 1, (byte) -2, (byte) 3), new OffsetTag());
        assertEquals("id=17, xa=1, ya=-2, za=3", move.describe());
        PotionSyncData sync = reread(new PotionSyncData(300, -10, 70, 12, 9), new PotionSyncData());
        assertEquals(List.of(300, -10, 70, 12, 9), List.of(sync.getId(), sync.getX(), sync.getY(), sync.getZ(), sync.getLevel()));
        NbtCompound extra = new NbtCompound();
        extra.setString("Command", "say hi");
        BlockEntityUpdatePacket block = reread(new BlockEntityUpdatePacket(100, 64, -200, 2, extra), new BlockEntityUpdatePacket());
        assertEquals(List.of(100, 64, -200, 2, "say hi"), List.of(block.getLeft(), block.getTop(), block.getWidth(), block.getFlags(), block.getExtra().getString("Command")));
        // The accented text shows that non-ASCII characters survive the buffer.
        assertEquals("message='\u00e9t\u00e9'", reread(new TextMessagePacket("\u00e9t\u00e9"), new TextMessagePacket()).describe());
        Entity entity = new Entity();
        assertEquals("id=" + entity.getEntityId() + ", type=3", reread(new TypedIdPacket(entity, 3), new TypedIdPacket()).toString());
        FlaggedRenderable text = new FlaggedRenderable("Welcome ");
        text.appendText("back");
        assertEquals("Welcome back", reread(new TextComponentPacket(text), new TextComponentPacket()).getValue().getUnformattedText());
        ContainerClickPacket click = reread(new ContainerClickPacket(1, 36, 0, 1, new ItemStack(new BlockBehavior(276), 1, 3), (short) 7), new ContainerClickPacket());
        assertEquals("id=1, slot=36, button=0, type=1, itemid=276, itemcount=1, itemaux=3", click.getDetails());
        assertEquals(7, click.getTransactionId());
        // A null item stack is encoded as itemid=-1, with no count or aux.
        assertEquals("id=2, slot=-999, button=0, type=4, itemid=-1", reread(new ContainerClickPacket(2, -999, 0, 4, null, (short) 8), new ContainerClickPacket()).getDetails());
        WorldEventPacket event = reread(new WorldEventPacket(3, 1.0F), new WorldEventPacket());
        // The decoded event id (3) indexes VARIANT_NAMES.
        assertEquals("gameMode.changed", WorldEventPacket.VARIANT_NAMES[event.getEventId()]);
        assertEquals(1.0F, event.getValue());
    }

    @Test
    void theExtraValueTravelsOnlyAtLevelEleven() {
        PacketBuffer buffer = new PacketBuffer();
        // At level 10 the extra value is not written. The read gives 0 and still consumes every
        // byte.
        new ChunkInfoPacket(1, 10, "Furnace", 3, false, 99).writePacketData(buffer);
        ChunkInfoPacket read = new ChunkInfoPacket();
        read.readPacketData(buffer);
        assertEquals(0, read.getExtra());
        assertEquals(0, buffer.readableBytes());
    }

    @Test
    void chatTextIsCutToItsLimitAndLongerTextIsRefused() {
        String text = "x".repeat(150);
        // The constructor cuts the 150 characters to 100.
        assertEquals(100, new MessagePacket(text).getMessage().length());
        PacketBuffer buffer = new PacketBuffer();
        new TextMessagePacket(text).writePacketData(buffer);
        // TextMessagePacket writes all 150 characters, and MessagePacket's read refuses them with
        // DecoderException.
        assertThrows(DecoderException.class, () -> new MessagePacket().readPacketData(buffer));
    }
}
