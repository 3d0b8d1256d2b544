package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.zip.Adler32;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

class ChecksumEncoderTest {

    @Test
    void buffersPassUnchangedAndTheChecksumRunsOverTheKeyAndEachPayload() {
        byte[] key = {9, 8, 7, (byte) 200};
        ChecksumEncoder encoder = new ChecksumEncoder(new SecretKeySpec(key, "AES"));
        EmbeddedChannel channel = new EmbeddedChannel(encoder);
        ByteBuf first = Unpooled.wrappedBuffer(new byte[] {1, 2, 3});
        // A buffer whose first byte was already read: only the rest is its payload.
        ByteBuf second = Unpooled.wrappedBuffer(new byte[] {99, (byte) 250, 5});
        second.readByte();
        channel.writeOutbound(first, second);

        assertSame(first, channel.readOutbound());
        assertSame(second, channel.readOutbound());
        assertEquals(0, first.readerIndex());
        assertEquals(1, second.readerIndex());
        assertEquals(2, second.readableBytes());
        // The fixed table is empty, so the sums are Adler-32 over the key and the payloads.
        Adler32 expected = new Adler32();
        expected.update(key);
        expected.update(new byte[] {1, 2, 3, (byte) 250, 5});
        assertEquals(expected.getValue(), encoder.getChecksum());
    }
}
