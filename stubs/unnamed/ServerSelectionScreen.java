// Stand-in for the game engine's multiplayer screen: the game and the server entry chosen on it,
// which the screen pings in the background.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ServerSelectionScreen {
    private static final ExecutorService PINGS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "Server pinger");
        thread.setDaemon(true);
        return thread;
    });
    public final GameClient game;
    public final ServerConnection serverData;

    public ServerSelectionScreen(GameClient game, ServerConnection serverData) {
        this.game = game;
        this.serverData = serverData;
    }

    public Future<?> pingServer() {
        return PINGS.submit(new ServerPinger(this));
    }
}
