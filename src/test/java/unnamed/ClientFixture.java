package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Does the game's part for the tests: a game instance with a world and the local player, then the
 * client loaded into it, as the host example does.
 */
final class ClientFixture {
    static GameClient game;
    static Game client;

    static Game start() {
        game = HostExample.makeGame();
        client = new Game();
        return client;
    }

    /** The game and client, with the game's window open. */
    static GameClient startInWindow() throws Exception {
        start();
        openWindow();
        return game;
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

    /** Draws one frame as the game does and returns the text that the HUD drew. */
    static List<String> renderFrame() {
        HostExample.render(game, client.getEventBus());
        return game.fontRenderer.drawn;
    }

    /** The red, green and blue of the window's pixel at a point of the GUI (scale 2 in the 854x480 window). */
    static int[] pixel(int guiX, int guiY) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadPixels(guiX * 2, game.displayHeight - guiY * 2 - 1, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return new int[] {rgb.get(0) & 255, rgb.get(1) & 255, rgb.get(2) & 255};
    }
}
