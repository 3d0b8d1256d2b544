// Stand-in for the game engine's server (the one that runs a single-player world): its worlds, its
// players, its commands, and its console, a command sender that keeps the messages sent to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GameServer implements ValueSource {
    private static GameServer instance;
    // The server's log, where converting an old world tells its progress (ProgressLogger).
    public static final Logger logger = LogManager.getLogger();
    public final World[] worlds = {new World()};
    public final List<TextComponent> log = new ArrayList<>();
    public boolean broadcastAllowed = true;
    private final boolean singleplayer;
    private final PlayerManager playerManager = new PlayerManager();
    private final ServerCommandRegistry commandManager;

    public GameServer(boolean singleplayer) {
        instance = this;
        this.singleplayer = singleplayer;
        this.commandManager = new ServerCommandRegistry();
    }

    public static GameServer getInstance() {
        return instance;
    }

    public boolean isSingleplayer() {
        return this.singleplayer;
    }

    public PlayerManager getPlayerManager() {
        return this.playerManager;
    }

    public ServerCommandRegistry getCommandManager() {
        return this.commandManager;
    }

    public boolean isBroadcastAllowed() {
        return this.broadcastAllowed;
    }

    @Override
    public void sendMessage(TextComponent message) {
        this.log.add(message);
    }

    @Override
    public String getName() {
        return "Server";
    }

    @Override
    public WrappedString getValue() {
        return new WrappedString(this.getName());
    }

    // The console's shown name does not change.
    @Override
    public void setValue(WrappedString value) {
    }

    @Override
    public boolean verify(int level, String command) {
        return true;
    }

    @Override
    public BlockPos3 getChild() {
        return new BlockPos3(0, 0, 0);
    }

    @Override
    public World getSettings() {
        return this.worlds[0];
    }
}
