package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.jagrosh.discordipc.IPCClient;

import org.lwjgl.opengl.GL11;

/**
 * The client's entry. The game creates it when it loads the client; the client starts once rich
 * presence reports that it is ready (ReadyListener).
 */
public class Game {
    private static Game instance;
    // The key that ConsolePanel.decrypt reads; the tree holds none.
    public static byte[] aesKey;
    private static BlockPos2 fonts;

    public FontRenderer fontRenderer;
    private EventBus eventBus;
    private ModuleManager moduleManager;
    private final ClientApi api = new ClientApi();
    private int ticks;
    // The game's services whose status the client watches, by their names in the status list.
    public final List<ServerStatusEntry> servers = Arrays.asList(new ServerStatusEntry("login", "Login"),
            new ServerStatusEntry("session", "Session"), new ServerStatusEntry("skins", "Skins"));
    private ForceFieldRenderer forceFieldRenderer;
    private LivingEntity2 waypoints;
    private BackendConnection network;
    private final ClientSession session = new ClientSession();
    private final PlayerSettings player = new PlayerSettings();
    private EmotePacketRouter emoteRouter;
    private MouseLookCamera camera;
    private final EntryManager entryManager = new EntryManager();
    private final HudHolder hud = new HudHolder();
    private ChatHud chatHud;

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
        RenderBridge.setInstance(BackgroundUpdater.isEnabled() && GameClient.hasWindow() ? new BackgroundUpdater() : new TimedTaskRunner());
        this.forceFieldRenderer = new ForceFieldRenderer();
        this.eventBus.subscribe(RenderWorldEvent.class, (Consumer<RenderWorldEvent>) event -> NameTag.renderAll());
        // The client's renderers in the game's render manager: its player renderer, and the
        // waypoints' renderer for the entity that carries them into each world loaded.
        PlayerRenderInjector.registerRenderer();
        ((Map) ReflectionHelper.getFieldValueOfType(EntityRenderDispatcher.instance, EntityRenderDispatcher.class, Map.class))
                .put(LivingEntity2.class, new WaypointRenderer(new RenderManager()));
        this.waypoints = new LivingEntity2();
        this.eventBus.subscribe(WorldLoadEvent.class, (Consumer<WorldLoadEvent>) event -> {
            this.waypoints.worldObj = game.world;
            game.world.getLoadedEntities().add(this.waypoints);
        });
        this.eventBus.subscribe(UpdateEvent.class, (Consumer<UpdateEvent>) event -> this.waypoints.onUpdate());
        this.network = new BackendConnection();
        this.network.connect((String) this.getSettings().backendAddress.getValue());
        this.emoteRouter = new EmotePacketRouter();
        this.camera = new MouseLookCamera();
        // The screen where the client's panels open, StringUtils2.getInstance(), and the HUD editor.
        new StringUtils2();
        new InteractiveScreen();
        // The menu key opens the client's settings screen over the game.
        this.eventBus.subscribe(ClientLeaveEvent.class, (Consumer<ClientLeaveEvent>) event -> {
            if (event.getKeyCode() == this.getSettings().menuKey.getIntValue() && game.currentScreen == null) {
                game.displayScreen(new InteractiveScreen());
            }
        });
        game.api = this;
        // The chat, drawn each frame from the bottom left as the game's in-game HUD places it.
        this.chatHud = new ChatHud(game);
        this.eventBus.subscribe(RenderEvent.class, (Consumer<RenderEvent>) event -> {
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, event.getScaler().getHeight() - 48, 0.0F);
            this.chatHud.drawChat(game.overlay.getUpdateCounter());
            GL11.glPopMatrix();
        });
        // Once the API's address is set, the services' status is read at once and then each minute.
        this.eventBus.subscribe(DefaultStructureComponent.class, (Consumer<DefaultStructureComponent>) event -> {
            if (this.api.url != null && this.ticks++ % 1200 == 0) {
                new ServerStatusChecker().start();
            }
        });
    }

    /** The client's fonts, made on first use. */
    public static BlockPos2 getFonts() {
        if (fonts == null) {
            fonts = new BlockPos2();
        }
        return fonts;
    }

    public ChatHud getChatHud() {
        return this.chatHud;
    }

    /** Shows a message of the client's own in the chat, marked with the client's logo. */
    public void add(FlaggedRenderable message) {
        message.setFlagged(true);
        this.chatHud.printChatMessage(message);
    }

    public static HudHolder getHudHolder() {
        return instance.hud;
    }

    /** The GUI's scale: screen pixels to a GUI unit. */
    public static int getScaleFactor() {
        return new MapScaler(GameClient.getInstance()).getLevels();
    }

    /** A module's icon, by its name. */
    public ResourceLocation getIconLocation(String label, String name) {
        return new ResourceLocation("client/icons/" + name.toLowerCase() + "-64.png");
    }

    public EntryManager getEntryManager() {
        return this.entryManager;
    }

    public GameClient getGameClient() {
        return GameClient.getInstance();
    }

    public ClientApi getApi() {
        return this.api;
    }

    /** Shows a toast: its type (info, error or another), its text and for how long. */
    public void addNotification(String type, String message, long duration) {
        this.moduleManager.configModule.addNotification(type, message, duration);
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public ModuleManager getModules() {
        return this.moduleManager;
    }

    public ModuleManager getModuleManager() {
        return this.moduleManager;
    }

    /** The client's connection to its backend. */
    public BackendConnection getNetwork() {
        return this.network;
    }

    public ClientSession getSession() {
        return this.session;
    }

    public PlayerSettings getPlayer() {
        return this.player;
    }

    public EmotePacketRouter getEmoteRouter() {
        return this.emoteRouter;
    }

    public MouseLookCamera getCamera() {
        return this.camera;
    }

    /** The id of the local player. */
    public UUID getUuid() {
        return GameClient.getInstance().player.getUniqueId();
    }

    public GlobalSettings getSettings() {
        return this.moduleManager.globalSettings;
    }

    public ForceFieldRenderer getForceFieldRenderer() {
        return this.forceFieldRenderer;
    }

    /** The entity that carries the waypoints into the world. */
    public LivingEntity2 getWaypoints() {
        return this.waypoints;
    }

    public World getCurrentWorld() {
        return GameClient.getInstance().world;
    }

    /** Whether a part that the server made for one world (a border) is for the world the player is in. */
    public boolean isEnabled(String world) {
        return world.equals(this.getCurrentWorld().getName());
    }
}
