/*
 * Presses keys and the mouse on the game window with java.awt.Robot on the X server. The HUD is
 * then read back as drawn text, draw positions and pixels. settle pumps the display's messages so
 * the presses reach the game, and drawn and keysDrawn render a frame and sample box pixels. In
 * finally, the keystrokes test releases its presses and drains the Keyboard and Mouse queues, so
 * later tests see no stray input.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/** Keys are pressed on the game's window through the X server (Xvfb), and the HUD is read back from it. */
class KeysAndCrosshairTest {
    /**
     * ARGB colours; pixels are read back as RGB triples, so BLUE reads as {0, 0, 255}.
     */
    private static final int BLUE = 0xFF0000FF;
    private static final int RED = 0xFFFF0000;

    @BeforeEach
    void start() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of message processing with 10 ms sleeps, about 100 ms.
        for (int i = 0; i < 10; i++) {
            Display.processMessages();
            Thread.sleep(10L);
        }
    }

    private static int[] drawn(KeyIndicator key) throws InterruptedException {
        ClientFixture.renderFrame();
        // Draws the indicator at (100, 100) with a white text colour, then reads a pixel 2 inside
        // its top-left corner.
        key.draw(100.0F, 100.0F, 0xFFFFFF, 0x000000, BLUE, RED);
        return ClientFixture.pixel(102, 102);
    }

    /** The keystrokes widget's W and left mouse button boxes (at the top left), drawn in one frame. */
    private static int[][] keysDrawn() {
        ClientFixture.renderFrame();
        return new int[][] {ClientFixture.pixel(28, 4), ClientFixture.pixel(4, 52)};
    }

    @Test
    void theKeystrokesBoxesTurnToTheirPressedColourWhileTheirKeyOrButtonIsHeld() throws Exception {
        Robot robot = new Robot();
        // The widget is looked up by name; children 3 and 4 set the box colours shown unpressed
        // (blue) and pressed (red).
        ScalableWidget keys = (ScalableWidget) ClientFixture.modules().getModules().get("Keystrokes");
        ((BooleanSetting) keys.getChildren().get(3)).setValue(BLUE);
        ((BooleanSetting) keys.getChildren().get(4)).setValue(RED);
        keys.setVisible(true);
        assertEquals(List.of("W", "A", "S", "D", "LMB", "RMB"), ClientFixture.renderFrame());
        assertArrayEquals(new float[] {2 + 24 + 11 - 3, 2 + 11 - 4 + 1}, ClientFixture.game.fontRenderer.drawnAt.get(0), "W centred in its box");
        int[][] blue = {{0, 0, 255}, {0, 0, 255}}, red = {{255, 0, 0}, {255, 0, 0}};
        assertArrayEquals(blue, keysDrawn());
        try {
            robot.keyPress(KeyEvent.VK_W);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            settle();
            // This first frame after the press starts the fade; the 100 ms sleep outlasts the 75
            // ms fade before the checked frame.
            keysDrawn();
            Thread.sleep(100L);
            assertArrayEquals(red, keysDrawn(), "after its 75 ms fade");
            ClientFixture.game.displayScreen(new ChatScreen());
            keysDrawn();
            Thread.sleep(100L);
            // With the chat screen open, the held keys are drawn unpressed.
            assertArrayEquals(blue, keysDrawn(), "typing in the chat is not shown");
            ClientFixture.game.displayScreen(StringUtils2.getInstance());
            keysDrawn();
            Thread.sleep(100L);
            assertArrayEquals(red, keysDrawn(), "the client's own screen shows the keys");
        } finally {
            ClientFixture.game.displayScreen(null);
            robot.keyRelease(KeyEvent.VK_W);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            settle();
            // Empties the queued key and mouse events left by the robot.
            while (Keyboard.next() || Mouse.next()) {
                // the presses are this test's alone
            }
        }
    }

    @Test
    void theJumpKeyShowsABarInsteadOfItsName() throws Exception {
        KeyIndicator jump = new KeyIndicator("Space", Keyboard.KEY_SPACE, 60.0F, 10.0F);
        drawn(jump);
        // The jump key draws no text.
        assertEquals(List.of(), ClientFixture.game.fontRenderer.drawn);
        // The bar is drawn in the white text colour at (130, 103).
        assertArrayEquals(new int[] {255, 255, 255}, ClientFixture.pixel(130, 103), "the bar in the text colour");
    }

    @Test
    void theCrosshairPreviewIsCentredInItsBoxInItsSettings() {
        CrosshairSettings settings = Game.getHudHolder().getCrosshairSettings();
        settings.thickness.setValue(2.0F);
        settings.color.setValue(RED);
        CrosshairHud preview = new CrosshairHud(1.0F);
        // Sets the preview's bounds to 100, 50, 100, 50, which places its box where the assertions
        // below sample.
        preview.setBounds(100, 50, 100, 50);
        ClientFixture.renderFrame();
        preview.draw(0, 0, 0.0F);
        // The box is centred at 135, 78 (GUI); the arms are 5 screen pixels long, 2 from the centre.
        assertArrayEquals(new int[] {0, 0, 0}, ClientFixture.pixel(135, 78), "the gap at the centre");
        assertArrayEquals(new int[] {255, 0, 0}, ClientFixture.pixel(132, 78));
        assertArrayEquals(new int[] {255, 0, 0}, ClientFixture.pixel(137, 78));
        assertArrayEquals(new int[] {255, 0, 0}, ClientFixture.pixel(135, 75));
        assertArrayEquals(new int[] {0, 0, 0}, ClientFixture.pixel(130, 78), "the arm ends");
        // Outside the crosshair, the box's corner stays black.
        assertArrayEquals(new int[] {0, 0, 0}, ClientFixture.pixel(95, 56), "the box's corner");
    }
}
