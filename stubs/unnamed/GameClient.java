// Stand-in for the game engine's game instance.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.lwjgl.opengl.Display;

public class GameClient {
    private static GameClient instance;

    public final List<EventListener> listeners = new ArrayList<>();
    // The game's profiler.
    public final Profiler info = new Profiler();
    public final GameSettings gameSettings = new GameSettings();
    public final GameSettings settings = this.gameSettings;
    public final PlayerController playerController = new PlayerController();
    public final GameOverlay overlay = new GameOverlay();
    public final FontRenderer fontRenderer = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    public final ParticleManager effectRenderer = new ParticleManager(this.textureManager);
    // The atlas that blocks and items register their icons with.
    public final TextureMap textureMap = new TextureMap();
    private final TickTimer timer = new TickTimer();
    private final AssetResources assets = new AssetResources();
    // The resource packs that the player chose (DefaultResourcePack.addEntry), over the bundled assets.
    public ResourcePack resourceManager = new DefaultResourcePack(new ResourceIndex());
    public World world;
    public Entity2 player;
    public ChunkCache viewEntity;
    public final RenderDispatcher renderDispatcher = new RenderDispatcher();
    public ServerConnection currentServer;
    // The client loaded into the game.
    public Game api;
    // The login session that the launcher's arguments made.
    public Session session;
    private final StatusPinger serverPinger = new StatusPinger();
    private final SessionService sessionService = new SessionService();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public int displayWidth = 854;
    public int displayHeight = 480;
    // Packets queued for the server.
    public final List<Object> packets = new ArrayList<>();
    // False once the game stops: the loading screen then aborts what it shows.
    public boolean ready = true;
    public MapScaler scaledResolution;
    public final GuiState guiState = new GuiState();
    // Input waiting for the game; the lists take one entry for each mouse event that they drain.
    public final Queue<Object> inputEvents = new ArrayDeque<>();
    private final LanguageManager languageManager = new LanguageManager();
    public final ProgressScreen loadingScreen;
    // The open screen, null in the game.
    public Screen currentScreen;
    private final SoundHandler soundHandler = new SoundHandler();
    // The screen shader slot that the client's screens blur the world with.
    public final BlurShader hud = new BlurShader();
    // Frames drawn in the last second.
    public static int timerTicks;
    public static boolean isMac = System.getProperty("os.name").toLowerCase().contains("mac");
    // The text last picked in the game, and the text that the game was given (Shift+Tab in a screen).
    public String textSelection = "";
    public String text;

    public GameClient() {
        instance = this;
        this.scaledResolution = new MapScaler(this);
        this.loadingScreen = new ProgressScreen(this);
    }

    public static class GuiState {
        // While done, the lists leave the mouse's events to the screen.
        public boolean done;
    }

    public static long getSystemTime() {
        return System.nanoTime() / 1000000L;
    }

    // The same clock as getSystemTime().
    public static long getTime() {
        return getSystemTime();
    }

    // Whether the game's window is open. Without an X display there is none, and LWJGL's Display
    // cannot even load.
    public static boolean hasWindow() {
        return System.getenv("DISPLAY") != null && Display.isCreated();
    }

    // Shows the frame drawn so far.
    public void updateDisplay() {
        if (hasWindow()) {
            Display.update();
        }
    }

    public LanguageManager getLanguageManager() {
        return this.languageManager;
    }

    // The engine reloads its resources; of these the stand-in keeps the chosen language's texts.
    public void refreshResources() {
        this.languageManager.reload();
    }

    // Closes the open screen and opens the given one at the GUI's scaled size; null goes back to the game.
    public void displayScreen(Screen screen) {
        if (this.currentScreen != null) {
            this.currentScreen.onClosed();
        }
        if (screen != null) {
            MapScaler scaled = new MapScaler(this);
            screen.init(this, scaled.getWidth(), scaled.getHeight());
        }
        this.currentScreen = screen;
    }

    public SoundHandler getSoundHandler() {
        return this.soundHandler;
    }

    public void setText(String text) {
        this.text = text;
    }

    // The engine handles its own keys (screenshot, fullscreen) here; the stand-in has none.
    public void processInput() {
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

    public StatusPinger getServerPinger() {
        return this.serverPinger;
    }

    // Runs a task on the game's thread, at the next tick.
    public void scheduleTask(Runnable task) {
        this.tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task = this.tasks.poll(); task != null; task = this.tasks.poll()) {
            task.run();
        }
    }

    public SessionService getSessionService() {
        return this.sessionService;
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
