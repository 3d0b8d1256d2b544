package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ServerListTest {
    @Test
    void pingingAServerFillsItsDescriptionPlayersAndPing() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                try (Socket client = server.accept()) {
                    client.getInputStream().readNBytes(2);
                    String status = "\u00a71\u0000127\u00001.7.10\u0000A test world\u00003\u000020";
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    out.writeByte(0xFF);
                    out.writeShort(status.length());
                    out.writeChars(status);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            answer.start();
            ServerConnection entry = new ServerConnection("127.0.0.1", "Test", server.getLocalPort());
            new ServerSelectionScreen(ClientFixture.start().getGameClient(), entry).pingServer().get(10, TimeUnit.SECONDS);
            assertEquals("A test world", entry.motd);
            assertEquals("3/20", entry.playerList);
            assertTrue(entry.ping >= 0);
        }
    }

    @Test
    void aServerThatDoesNotAnswerShowsMinusOneAndTheErrorInRed() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        ServerConnection entry = new ServerConnection("127.0.0.1", "Gone", port);
        new ServerSelectionScreen(ClientFixture.start().getGameClient(), entry).pingServer().get(10, TimeUnit.SECONDS);
        assertEquals(-1L, entry.ping);
        assertEquals(TextFormatting.DARK_RED + "Can't connect to server.", entry.motd);
    }

    @Test
    void aLanAnnouncementAddsOrRefreshesItsServer() throws Exception {
        PeerRegistry lan = new PeerRegistry();
        InetAddress sender = InetAddress.getByName("192.168.1.20");
        lan.register("[MOTD]Steve - World[/MOTD][AD]51234[/AD]", sender);
        assertTrue(lan.isChanged());
        lan.clearChanged();
        lan.register("[MOTD]Steve - World[/MOTD][AD]51234[/AD]", sender);
        assertFalse(lan.isChanged(), "a known server is only refreshed");
        lan.register("[MOTD]No port[/MOTD]", sender);
        lan.register("[MOTD]Alex - Other[/MOTD][AD]40000[/AD]", sender);
        assertEquals(2, lan.getEntries().size());
        DiscoveredServer first = (DiscoveredServer) lan.getEntries().get(0);
        assertEquals("Steve - World", first.getName());
        assertEquals("192.168.1.20:51234", first.getAddress());
    }
}
