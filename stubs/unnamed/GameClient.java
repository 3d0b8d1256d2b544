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
    public World world;
    public EntityPlayer player;
    public ChunkCache viewEntity;
    public final RenderDispatcher renderDispatcher = new RenderDispatcher();
    public ServerConnection currentServer;
    public int displayWidth = 854;
    public int displayHeight = 480;

    public GameClient() {
        instance = this;
    }

    public static GameClient getInstance() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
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
