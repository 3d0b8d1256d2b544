/*
 * Checks that the client reads a list of service statuses over HTTP, updates each known service
 * from it and raises a toast only when a service moves between up and down. start() binds an HTTP
 * server whose /status handler sends whatever statusList holds when the request arrives, then
 * starts the client and opens its window. A test can therefore change the response between
 * readings by reassigning the field. check() ticks the client and then polls, because the status
 * is updated on a separate thread and may arrive later.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The status list is served on this machine; the toasts are drawn in the game's window. */
class ServiceStatusTest {
    private HttpServer server;
    /**
     * Read again on every request, so a new assignment changes the next response. It must be set
     * before the first request reaches the handler.
     */
    private String statusList;
    private Game client;

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back from getAddress()
        // when it builds the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/status", exchange -> {
            byte[] body = statusList.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response; the handler stores nothing between requests.
            exchange.close();
        });
        server.start();
        client = ClientFixture.start();
        ClientFixture.openWindow();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    /** Plays the game's ticks up to the next reading of the list and waits until the session service's status is read. */
    private void check(ServerStatus session, int ticks) throws InterruptedException {
        for (int tick = 0; tick < ticks; tick++) {
            // Only the first listener is ticked; the caller passes enough ticks to reach the next
            // reading.
            ClientFixture.game.listeners.get(0).tick();
        }
        // Polls up to 100 times at 50 ms, about five seconds, for the session service at index 1
        // to show the expected status; the assertion below fails if it never does.
        for (int wait = 0; wait < 100 && client.servers.get(1).getStatus() != session; wait++) {
            Thread.sleep(50L);
        }
        assertEquals(session, client.servers.get(1).getStatus());
    }

    @Test
    void aServiceWhoseStatusTurnsUpOrDownGetsAToast() throws Exception {
        statusList = "[{\"login\":\"up\"},{\"session\":\"up\"}]";
        // The URL is not set yet, so ten ticks leave the session service UNKNOWN.
        check(ServerStatus.UNKNOWN, 10);
        // From this point each reading fetches the list from the local server.
        client.getApi().url = "http://127.0.0.1:" + server.getAddress().getPort() + "/status";
        check(ServerStatus.UP, 1);
        assertEquals(ServerStatus.UP, client.servers.get(0).getStatus());
        assertEquals(ServerStatus.UNKNOWN, client.servers.get(2).getStatus(), "a service not in the list keeps its status");
        assertEquals(List.of(), ClientFixture.renderFrame(), "the first reading tells nothing");

        // The key "LOGIN" still sets the login service at index 0 to DOWN, so keys match without
        // regard to case. "green" is not a known status, so the service at index 2 stays UNKNOWN.
        statusList = "[{\"LOGIN\":\"down\"},{\"session\":\"busy\"},{\"skins\":\"green\"}]";
        check(ServerStatus.BUSY, 1200);
        assertEquals(ServerStatus.DOWN, client.servers.get(0).getStatus());
        assertEquals(ServerStatus.UNKNOWN, client.servers.get(2).getStatus(), "an unknown status is passed over");
        // Login goes from DOWN to UP and session from BUSY to DOWN. The only toasts expected are
        // login going offline at the second reading and online at this one.
        statusList = "[{\"login\":\"up\"},{\"session\":\"down\"}]";
        // Toasts are expected oldest first, and each must match exactly, formatting codes
        // included.
        check(ServerStatus.DOWN, 1200);
        // Each toast after its first word, the game's name.
        assertEquals(List.of("\u00a7blogin\u00a7r server is now \u00a7coffline\u00a7r.", "\u00a7blogin\u00a7r server is now \u00a7aonline\u00a7r."),
                ClientFixture.renderFrame().stream().map(text -> text.substring(text.indexOf(' ') + 1)).toList(), "a service that was busy is not told of");
    }
}
