package unnamed;

import com.jagrosh.discordipc.IPCClient;

import org.lwjgl.opengl.Display;

/**
 * The client's entry. The game creates it when it loads the client; the client starts once rich
 * presence reports that it is ready (ReadyListener).
 */
public class Game {
    private static Game instance;

    public FontRenderer fontRenderer;
    private EventBus eventBus;
    private ModuleManager moduleManager;

    public Game() {
        instance = this;
        IPCClient presence = new IPCClient();
        presence.setListener(new ReadyListener(this));
        presence.connect();
    }

    public static Game getInstance() {
        return instance;
    }

    /**
     * Creates the client's parts and registers them with the game. The two values and the flag
     * that rich presence passes are not read.
     */
    public void start(Object details, Object state, boolean reconnect) {
        GameClient game = GameClient.getInstance();
        this.fontRenderer = game.fontRenderer;
        this.eventBus = new EventBus();
        this.moduleManager = new ModuleManager(this.eventBus);
        game.listeners.add(new DefaultListener());
        // Chunk rebuilds go to a thread of their own when the window's GL context is there to share.
        RenderBridge.setInstance(BackgroundUpdater.isEnabled() && Display.isCreated() ? new BackgroundUpdater() : new TimedTaskRunner());
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public ModuleManager getModuleManager() {
        return this.moduleManager;
    }

    public GlobalSettings getSettings() {
        return this.moduleManager.globalSettings;
    }
}
