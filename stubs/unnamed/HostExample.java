// Stand-in for the game that loads the client: it makes the game instance, a world and the local
// player, loads the client, joins a server and runs the game's loop. Each tick it posts the keys
// pressed (from the window's keyboard when a display is there, and from the arguments: a key name,
// or time=N to set the client's world time), posts the world tick and ticks the game's listeners;
// each frame it posts the render event so that the HUD draws. It prints what changed.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class HostExample {
    static GameClient makeGame() {
        GameClient game = new GameClient();
        game.world = new World();
        game.player = new EntityPlayer("Player");
        game.viewEntity = game.player;
        game.world.getLoadedEntities().add(game.player);
        return game;
    }

    public static void main(String[] args) throws Exception {
        GameClient game = makeGame();
        boolean window = System.getenv("DISPLAY") != null;
        if (window) {
            Display.setDisplayMode(new DisplayMode(game.displayWidth, game.displayHeight));
            Display.create();
        }

        new Game();
        Game client = Game.getInstance();
        EventBus bus = client.getEventBus();
        ModuleManager modules = client.getModuleManager();
        // The player's key binds, as the client's settings screen would set them.
        modules.xrayModule2.getKeybind().setValue(Keyboard.KEY_X);
        modules.nametagsModule.getKeybind().setValue(Keyboard.KEY_N);
        modules.noclipModule.getKeybind().setValue(Keyboard.KEY_V);
        modules.bunnyhopModule.getKeybind().setValue(Keyboard.KEY_B);
        System.out.println("client started: " + modules.modules.size() + " modules, " + modules.cheats.size() + " cheats");

        if (window) {
            // The game's loading screen while the world loads: its title, stage and progress bar.
            game.loadingScreen.debug("Loading world");
            game.loadingScreen.warn("Building terrain");
            game.loadingScreen.setLevel(100);
            System.out.println("loading screen: " + String.join(" | ", game.fontRenderer.drawn));
        }
        bus.post(new WorldLoadEvent());
        game.currentServer = new ServerConnection("127.0.0.1", "Local server", 25565);
        bus.post(new ServerJoinEvent());
        System.out.println("joined " + game.currentServer.host + ":" + game.currentServer.port);

        Map<String, Object> shown = new LinkedHashMap<>();
        for (int tick = 0; tick < args.length + 20 && !(window && Display.isCloseRequested()); tick++) {
            List<Integer> keys = new ArrayList<>();
            if (tick < args.length) {
                if (args[tick].startsWith("time=")) {
                    client.getSettings().worldTime.setValue(Integer.parseInt(args[tick].substring(5)));
                } else {
                    keys.add(Keyboard.getKeyIndex(args[tick].toUpperCase()));
                }
            }
            while (window && Keyboard.next()) {
                if (Keyboard.getEventKeyState()) {
                    keys.add(Keyboard.getEventKey());
                }
            }
            for (int key : keys) {
                System.out.println("key " + Keyboard.getKeyName(key));
                bus.post(new ClientLeaveEvent(key));
            }
            game.world.setWorldTime(game.world.getWorldTime() + 1);
            bus.post(new UpdateEvent(game.world));
            for (EventListener listener : game.listeners) {
                listener.tick();
            }
            if (window) {
                render(game, bus);
                Display.update();
                Display.sync(20);
            }
            report(game, modules, shown);
        }

        game.currentServer = null;
        bus.post(new DisconnectEvent());
        System.out.println("disconnected");
        report(game, modules, shown);
        if (window) {
            Display.destroy();
        }
    }

    static void render(GameClient game, EventBus bus) {
        MapScaler scaler = new MapScaler(game);
        GL11.glViewport(0, 0, game.displayWidth, game.displayHeight);
        GL11.glClearColor(0.3F, 0.5F, 0.8F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0, scaler.getCellWidth(), scaler.getCellHeight(), 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        game.fontRenderer.drawn.clear();
        bus.post(new RenderEvent(scaler));
    }

    private static void report(GameClient game, ModuleManager modules, Map<String, Object> shown) {
        Map<String, Object> now = new LinkedHashMap<>();
        for (Object cheat : modules.cheats) {
            now.put(((ScalableWidget) cheat).getText(), ((ScalableWidget) cheat).isPressed() ? "on" : "off");
        }
        boolean ownTime = (Integer) Game.getInstance().getSettings().worldTime.getValue() == -14490;
        now.put("world time", ownTime ? "its own" : game.world.getWorldTime());
        now.put("HUD text", String.join(" | ", game.fontRenderer.drawn));
        for (Map.Entry<String, Object> entry : now.entrySet()) {
            if (!entry.getValue().equals(shown.put(entry.getKey(), entry.getValue()))) {
                System.out.println("  " + entry.getKey() + ": " + entry.getValue());
            }
        }
    }
}
