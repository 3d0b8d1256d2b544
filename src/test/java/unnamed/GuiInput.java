package unnamed;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Real mouse and key input in the game's window (Xvfb's XTEST), in GUI coordinates (scale 2), so
 * that LWJGL's Mouse and Keyboard report it as the game reads them.
 */
final class GuiInput {
    private static Robot robot;

    static Robot robot() throws Exception {
        if (robot == null) {
            robot = new Robot();
            // Apart in time, so that LWJGL does not take a key pressed again for a repeat.
            robot.setAutoDelay(5);
        }
        return robot;
    }

    static void move(int guiX, int guiY) throws Exception {
        robot().mouseMove(Display.getX() + guiX * 2, Display.getY() + guiY * 2);
        pump();
    }

    static void press(int guiX, int guiY) throws Exception {
        move(guiX, guiY);
        robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        pump();
    }

    /** A click that the screen then reads, as the game has it read its input each tick. */
    static void click(Screen screen, int guiX, int guiY) throws Exception {
        press(guiX, guiY);
        release();
        screen.handleInput();
    }

    static void release() throws Exception {
        robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        pump();
    }

    static void wheel(int notches) throws Exception {
        robot().mouseWheel(notches);
        pump();
    }

    private static int[] held = {};

    /** Presses the AWT keys together; the first ones stay held (Shift, Ctrl) until letGo(). */
    static void keys(int... awtKeys) throws Exception {
        for (int key : awtKeys) {
            robot().keyPress(key);
        }
        robot().keyRelease(awtKeys[awtKeys.length - 1]);
        held = java.util.Arrays.copyOf(awtKeys, awtKeys.length - 1);
        pump();
    }

    static void letGo() throws Exception {
        for (int key : held) {
            robot().keyRelease(key);
        }
        held = new int[0];
        pump();
    }

    /** Types lower-case letters, digits and spaces. */
    static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            robot().keyPress(KeyEvent.getExtendedKeyCodeForChar(c));
            robot().keyRelease(KeyEvent.getExtendedKeyCodeForChar(c));
        }
        pump();
    }

    /** Lets the mouse button go and drops the input that no screen read, so that no other test gets it. */
    static void reset() throws Exception {
        release();
        while (Mouse.next()) {
            // dropped
        }
        while (Keyboard.next()) {
            // dropped
        }
    }

    /** Lets the X server deliver the events, then has LWJGL read them. */
    static void pump() throws Exception {
        Thread.sleep(60);
        Display.processMessages();
    }
}
