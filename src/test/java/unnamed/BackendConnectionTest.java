/*
 * Runs the client against the local test backend. When the unnamed.backend property points at that
 * backend, the client connects, answers the backend's RSA key with a 16-byte session key, and
 * sends and receives packets. It also keeps an Adler-32 checksum seeded with that key. With an
 * unreachable or malformed address the client starts disconnected, drops what it sends, and still
 * builds its other parts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.zip.Adler32;

import javax.crypto.Cipher;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.embedded.EmbeddedChannel;

class BackendConnectionTest {

    /**
     * Clearing the property after each test stops one test's backend address from reaching the
     * next client start.
     */
    @AfterEach
    void offline() {
        System.clearProperty("unnamed.backend");
    }

    @Test
    void startConnectsToTheBackendInTheSettingsAndPacketsGoBothWays() throws Exception {
        try (BackendServer backend = new BackendServer()) {
            System.setProperty("unnamed.backend", backend.address());
            BackendConnection network = ClientFixture.start().getNetwork();
            assertTrue(network.isConnected());

            // The client answers the backend's public key with the session key, encrypted with it.
            EncryptionKeyPacket answer = (EncryptionKeyPacket) backend.next();
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, backend.keys.getPrivate());
            byte[] sessionKey = cipher.doFinal(answer.getPublicKey());
            // Decrypting with the backend's private key shows the session key was wrapped with the
            // public key the server sent. 16 bytes is a 128-bit key.
            assertEquals(16, sessionKey.length);

            network.sendPacket(new BooleanStringPacket(true, "hello"));
            BooleanStringPacket sent = (BooleanStringPacket) backend.next();
            assertTrue(sent.getFlag());
            assertEquals("hello", sent.getText());

            // From the key exchange on, outgoing payloads are summed with the session key.
            EmbeddedChannel encoder = new EmbeddedChannel(new BackendConnection.Packets());
            encoder.writeOutbound(new BooleanStringPacket(true, "hello"));
            Adler32 expected = new Adler32();
            expected.update(sessionKey);
            expected.update(ByteBufUtil.getBytes((ByteBuf) encoder.readOutbound()));
            assertEquals(expected.getValue(), network.getChecksum());

            backend.send(new UserServerData(7, "Steve", List.of("a.example", "b.example")));
            UserServerData got = null;
            // Delivery happens on another thread, so the loop polls every 10 ms for up to 500
            // tries, about five seconds.
            for (int wait = 0; got == null && wait < 500; wait++) {
                Thread.sleep(10);
                got = network.getReceived(UserServerData.class);
            }
            assertEquals(7, got.getId());
            assertEquals(List.of("a.example", "b.example"), got.getServers());
        }
    }

    @Test
    void withoutABackendTheClientStartsOfflineAndDropsWhatItSends() throws Exception {
        BackendConnection network = ClientFixture.start().getNetwork();
        assertFalse(network.isConnected());
        network.sendPacket(new StringValueTag("dropped"));

        // Binding a server and then closing it gives a real address on which nothing listens.
        BackendServer gone = new BackendServer();
        String address = gone.address();
        gone.close();
        System.setProperty("unnamed.backend", address);
        assertFalse(ClientFixture.start().getNetwork().isConnected());
        // The space before the port makes this address malformed rather than merely unreachable.
        System.setProperty("unnamed.backend", "ws://127.0.0.1 :8080/");
        assertFalse(ClientFixture.start().getNetwork().isConnected(), "a mistyped address");
        assertNotNull(ClientFixture.client.getChatHud(), "the client's other parts are made");
    }
}
