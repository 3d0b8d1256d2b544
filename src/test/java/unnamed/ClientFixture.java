package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Does the game's part for the tests: a game instance with a world and the local player, then the
 * client loaded into it, as the host example does.
 */
final class ClientFixture {
    static GameClient game;
    static Game client;

    static Game start() {
        game = new GameClient();
        game.world = new World();
        game.player = new EntityPlayer("Player");
        game.viewEntity = game.player;
        game.world.getLoadedEntities().add(game.player);
        client = new Game();
        return client;
    }

    static ModuleManager modules() {
        return client.getModuleManager();
    }

    /** Opens the game's window once; drawing tests run under Xvfb. */
    static void openWindow() throws Exception {
        if (!Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(game.displayWidth, game.displayHeight));
            Display.create();
        }
    }

    /** Posts the render event as the game does each frame and returns the text that the HUD drew. */
    static java.util.List<String> renderFrame() {
        game.fontRenderer.drawn.clear();
        client.getEventBus().post(new RenderEvent(new MapScaler(game)));
        return game.fontRenderer.drawn;
    }
}
