/*
 * Drives the client's widget screen with input queued through GuiInput, which handleInput then
 * consumes. A text field inside a composite group is partly covered by a label, so clicks test
 * which widget is on top and keys test focus, cursor, selection, clipboard and length limits.
 * Setup shows the screen before adding the widgets. Teardown resets the input and closes the
 * screen, so no held keys or open screen carry into the next test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client's widget screen and its text field, with real input in the game's window. */
class WidgetScreenTest {
    private StringUtils2 screen;
    private TextInputField field;
    private LabeledWidget label;

    @BeforeEach
    void open() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        screen = StringUtils2.getInstance();
        field = new TextInputField(ClientFixture.game.fontRenderer, "Message", 0x2fffffff, 0x6fffffff);
        field.setBounds(20, 20, 100, 14);
        CompositeWidget group = new CompositeWidget(List.of(field));
        group.setBounds(20, 20, 100, 14);
        label = new LabeledWidget("X");
        // The field spans x 20 to 120 and y 20 to 34, while the label spans x 90 to 130 and y 15
        // to 45, so the two overlap for x 90 to 120.
        label.setBounds(90, 15, 40, 30);
        ClientFixture.game.displayScreen(screen);
        screen.addWidgets(group, label);
    }

    @AfterEach
    void close() throws Exception {
        GuiInput.reset();
        ClientFixture.game.displayScreen(null);
    }

    /**
     * Presses the keys together, lets the screen read them, then releases them so the next call
     * starts with nothing held; Shift plus Right thus counts as one selection step.
     */
    private void keys(int... keys) throws Exception {
        GuiInput.keys(keys);
        screen.handleInput();
        GuiInput.letGo();
    }

    @Test
    void aClickReachesTheTopmostWidgetUnderTheMouseAndKeysTheFocusedField() throws Exception {
        // Nothing is focused yet, so this x goes nowhere.
        GuiInput.type("x");
        screen.handleInput();
        GuiInput.click(screen, 100, 25);
        assertFalse(field.isFocused(), "the label lies over the field there");
        assertEquals("", field.getText(), "keys reach only a focused field");
        GuiInput.click(screen, 30, 25);
        assertTrue(field.isFocused());
        GuiInput.type("hello world");
        screen.handleInput();
        assertEquals("hello world", field.getText());

        screen.removeWidgets(label);
        GuiInput.click(screen, 100, 25);
        assertTrue(field.isFocused(), "without the label the field is on top there");
        // updateScreen shows the hud behind the open screen; Escape then closes the screen and
        // hides the hud.
        screen.updateScreen();
        assertTrue(ClientFixture.game.hud.isVisible(), "the screen blurs the world behind it");
        keys(KeyEvent.VK_ESCAPE);
        assertNull(ClientFixture.game.currentScreen);
        assertFalse(ClientFixture.game.hud.isVisible());
    }

    @Test
    void arrowsHomeAndEndMoveShiftSelectsAndTheClipboardCopiesAndPastes() throws Exception {
        GuiInput.click(screen, 30, 25);
        GuiInput.type("hello world");
        keys(KeyEvent.VK_HOME);
        assertEquals(0, field.getCursorPosition());
        for (int i = 0; i < 5; i++) {
            keys(KeyEvent.VK_SHIFT, KeyEvent.VK_RIGHT);
        }
        assertEquals("hello", field.getSelectedText());
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
        assertEquals("hello", Screen.getClipboardString());
        keys(KeyEvent.VK_END);
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        assertEquals("hello worldhello", field.getText());
        // Backspace leaves "hello worldhell", Left puts the cursor before its last l, and Delete
        // removes that l.
        keys(KeyEvent.VK_BACK_SPACE);
        keys(KeyEvent.VK_LEFT);
        keys(KeyEvent.VK_DELETE);
        assertEquals("hello worldhel", field.getText());
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_A);
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_X);
        assertEquals("", field.getText());
        assertEquals("hello worldhel", Screen.getClipboardString());
    }

    @Test
    void typingStopsAtTheMaximumLengthAndReplacesASelectionMadeLeftwards() throws Exception {
        field.setMaxLength(5);
        GuiInput.click(screen, 30, 25);
        GuiInput.type("abcdefg");
        screen.handleInput();
        assertEquals("abcde", field.getText());
        // Two Shift+Left steps from the end select "de" leftwards, and typing x replaces that
        // selection with one character.
        keys(KeyEvent.VK_SHIFT, KeyEvent.VK_LEFT);
        keys(KeyEvent.VK_SHIFT, KeyEvent.VK_LEFT);
        GuiInput.type("x");
        screen.handleInput();
        assertEquals("abcx", field.getText());
        field.setMaxLength(2);
        GuiInput.type("y");
        screen.handleInput();
        assertEquals("ab", field.getText(), "a lower maximum cuts the text and the cursor with it");
    }
}
