/*
 * Opens screens in the fixture's window and drives them with real input through GuiInput, checking
 * the screen's size, its clicks, escape, and the HUD blur that follows the background fade. close
 * runs after each test to reset input and take the screen down, so the next test starts with no
 * screen open.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The game's screens in its window, with real input. */
class ScreenBaseTest {
    private GameClient game;

    @BeforeEach
    void start() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        game = ClientFixture.game;
    }

    @AfterEach
    void close() throws Exception {
        GuiInput.reset();
        game.displayScreen(null);
    }

    private float blurProgress() {
        // The blur's fade, read from the Progress component of the HUD's first task; with no task,
        // get(0) throws.
        return game.hud.getTaskList().getTasks().get(0).getGui().getComponent("Progress").value;
    }

    @Test
    void aScreenIsInitialisedTakesClicksClosesOnEscapeAndBlursWhileTheSettingIsOn() throws Exception {
        Screen screen = new Screen();
        ToggleButton button = new ToggleButton(3, 100, 100, 60, 20, "Done");
        game.displayScreen(screen);
        assertSame(screen, game.currentScreen);
        // The 427x240 GUI size of the fixture's window.
        assertEquals(427, screen.width);
        assertEquals(240, screen.height);
        // Added after displayScreen; the button spans x 100 to 160 and y 100 to 120.
        screen.buttons.add(button);

        screen.updateScreen();
        assertTrue(game.hud.isVisible(), "in a world the screen loads the blur");
        screen.drawDefaultBackground();
        assertTrue(blurProgress() < 0.5F, "the background fades in from the game");
        // The 300 ms pause lets the fade finish, and the next draws then show the blur at full
        // progress.
        Thread.sleep(300);
        screen.drawDefaultBackground();
        screen.drawDefaultBackground();
        assertEquals(1.0F, blurProgress(), "the blur follows the fade");

        // Point 110,105 lies inside the button, so one press sound plays; 20,20 lies outside, so
        // the count stays at 1.
        GuiInput.press(110, 105);
        GuiInput.release();
        screen.handleInput();
        assertEquals("gui.button.press", game.getSoundHandler().played.get(0).location.getResourcePath());
        GuiInput.press(20, 20);
        GuiInput.release();
        screen.handleInput();
        assertEquals(1, game.getSoundHandler().played.size(), "a click beside the button presses nothing");

        // Escape closes the screen and, with the setting on, hides the HUD.
        GuiInput.keys(KeyEvent.VK_ESCAPE);
        screen.handleInput();
        assertNull(game.currentScreen);
        assertFalse(game.hud.isVisible());
    }

    @Test
    void withTheSettingOffTheBlurStaysOffAndEscapeLeavesItAlone() throws Exception {
        ClientFixture.client.getSettings().hudEnabled.setValue(false);
        Screen screen = new Screen();
        game.displayScreen(screen);
        screen.updateScreen();
        screen.drawDefaultBackground();
        assertFalse(game.hud.isVisible());
        assertEquals(0.0F, blurProgress());
        // After a tick the HUD reports itself visible, and escape closing the screen leaves that
        // as it is.
        game.hud.tick();
        GuiInput.move(50, 50);
        GuiInput.keys(KeyEvent.VK_ESCAPE);
        screen.handleInput();
        assertNull(game.currentScreen);
        assertTrue(game.hud.isVisible());
    }

    @Test
    void theClipboardKeepsWhatWasCopied() {
        Screen.setClipboardString("copied text");
        assertEquals("copied text", Screen.getClipboardString());
    }
}
