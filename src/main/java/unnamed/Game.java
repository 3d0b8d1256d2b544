package unnamed;

import java.util.Map;
import java.util.function.Consumer;

import com.jagrosh.discordipc.IPCClient;

/**
 * The client's entry. The game creates it when it loads the client; the client starts once rich
 * presence reports that it is ready (ReadyListener).
 */
public class Game {
    private static Game instance;

    public FontRenderer fontRenderer;
    private EventBus eventBus;
    private ModuleManager moduleManager;
    private ForceFieldRenderer forceFieldRenderer;
    private LivingEntity2 waypoints;
    private BackendConnection network;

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
        this.forceFieldRenderer = new ForceFieldRenderer();
        this.eventBus.subscribe(RenderWorldEvent.class, (Consumer<RenderWorldEvent>) event -> NameTag.renderAll());
        // The client's renderers in the game's render manager: its player renderer, and the
        // waypoints' renderer for the entity that carries them into each world loaded.
        PlayerRenderInjector.registerRenderer();
        ((Map) ReflectionHelper.getFieldValueOfType(EntityRenderDispatcher.instance, EntityRenderDispatcher.class, Map.class))
                .put(LivingEntity2.class, new ShadowRenderer(new RenderManager()));
        this.waypoints = new LivingEntity2();
        this.eventBus.subscribe(WorldLoadEvent.class, (Consumer<WorldLoadEvent>) event -> {
            this.waypoints.worldObj = game.world;
            game.world.getLoadedEntities().add(this.waypoints);
        });
        this.eventBus.subscribe(UpdateEvent.class, (Consumer<UpdateEvent>) event -> this.waypoints.onUpdate());
        this.network = new BackendConnection();
        this.network.connect((String) this.getSettings().backendAddress.getValue());
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public ModuleManager getModuleManager() {
        return this.moduleManager;
    }

    /** The client's connection to its backend. */
    public BackendConnection getNetwork() {
        return this.network;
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
