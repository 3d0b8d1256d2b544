// Stand-in for the game engine's game instance.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GameClient {
    private static GameClient instance;

    public final List<EventListener> listeners = new ArrayList<>();
    public final GameSettings gameSettings = new GameSettings();
    public final FontRenderer fontRenderer = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final TickTimer timer = new TickTimer();
    private final AssetResources assets = new AssetResources();
    public ResourcePack resourceManager = this.assets;
    public World world;
    public Entity2 player;
    public Entity viewEntity;
    public ServerConnection currentServer;
    // The client loaded into the game.
    public Game api;
    // The login session that the launcher's arguments made.
    public Session session;
    public int displayWidth = 854;
    public int displayHeight = 480;
    // Packets queued for the server.
    public final List<Object> packets = new ArrayList<>();

    public GameClient() {
        instance = this;
    }

    public static GameClient getInstance() {
        return instance;
    }

    public static GameClient getHolder() {
        return instance;
    }

    public void addPacket(Object packet) {
        this.packets.add(packet);
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public ResourcePack getResourceManager() {
        return this.resourceManager;
    }

    public AssetResources getFallbackResourceManager() {
        return this.assets;
    }

    public Session getSession() {
        return this.session;
    }

    public TickTimer getTimer() {
        return this.timer;
    }

    public boolean prefersEvenScale() {
        return false;
    }

    // The engine re-reads its display state here; the stand-in keeps none.
    public void refresh() {
    }
}
