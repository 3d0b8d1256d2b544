/*
 * Tests HttpPipeline against a JDK HttpServer on a free local port. The test checks that
 * executeRequest returns the status code, reason phrase, headers and body in a PackData, and that
 * an error status comes back as a response. A second test uses a port with nothing listening: the
 * asynchronous post must hand the URL, body and connection error to its failure callback, and the
 * synchronous call must throw that error.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;

class HttpTest {
    @Test
    void aRequestReturnsCodeHeadersAndBodyToTheWaitingCaller() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = ("got " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + " from "
                    + exchange.getRequestHeaders().getFirst("User-Agent")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Pack", "7");
            // Status 201 is chosen so the status and its reason phrase can be told apart from a
            // plain success.
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            PackData response = HttpPipeline.executeRequest(new HttpRequest(url + "/echo", 5000, Proxy.NO_PROXY, HttpRequest.POST_METHOD,
                    "text/plain", "client", Map.of(), "ping".getBytes(StandardCharsets.UTF_8)));
            // PackData carries the status code as its version and the reason phrase as its name.
            assertEquals(201, response.getVersion());
            assertEquals("Created", response.getName());
            // The header was sent as "X-Pack" and is read as "X-pack", so the lookup ignores case.
            assertEquals("7", response.getProperty("X-pack"));
            assertEquals("got ping from client", new String(response.getData(), StandardCharsets.UTF_8));
            PackData missing = HttpPipeline.executeRequest(new HttpRequest(url + "/none", 5000, Proxy.NO_PROXY, HttpRequest.GET_METHOD, null, null, Map.of(), null));
            assertEquals(404, missing.getVersion(), "an error status is a response too");
        } finally {
            server.stop(0);
        }
    }

    @Test
    void aFailureReachesTheFailureCallbackAndTheWaitingCaller() throws Exception {
        int port;
        // Opening and closing a socket yields a port with no listener, so the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/upload";
        CompletableFuture<Object[]> failure = new CompletableFuture<>();
        // post runs in the background, so the future collects the callback's arguments and waits
        // up to 10 seconds for them.
        HttpPipeline.post(url, new byte[] {1, 2}, (path, body, error) -> failure.complete(new Object[] {path, body, error}));
        Object[] told = failure.get(10, TimeUnit.SECONDS);
        assertEquals(url, told[0]);
        assertArrayEquals(new byte[] {1, 2}, (byte[]) told[1]);
        assertInstanceOf(java.net.ConnectException.class, told[2]);
        // The synchronous call lets the same ConnectException reach its caller rather than
        // returning a response.
        assertThrows(java.net.ConnectException.class, () -> HttpPipeline.executeRequest(
                new HttpRequest(url, 5000, Proxy.NO_PROXY, HttpRequest.GET_METHOD, null, null, Map.of(), null)));
    }
}
