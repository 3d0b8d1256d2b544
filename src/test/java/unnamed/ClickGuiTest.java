/*
 * Drives the settings screen and its slider and keybind elements with real mouse and keyboard
 * input through GuiInput, in the order the screen calls them: clicks, then handleInput, then
 * drawScreen. The sound handler's count of played sounds tells which clicks took effect. The
 * screen opens when the right-shift key code is posted on the client's event bus, and the
 * after-each hook resets GuiInput between tests. The slider checks trace positions to values for a
 * float setting, an int setting and a colour slider, and show that SliderWidget moves only while
 * the button is held and the press is its own.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The settings lists' elements, called as the screen that holds them calls them, in the game's window. */
class ClickGuiTest {
    private ModuleManager modules;

    @BeforeEach
    void start() throws Exception {
        modules = ClientFixture.start().getModuleManager();
        ClientFixture.openWindow();
    }

    @AfterEach
    void letGo() throws Exception {
        GuiInput.reset();
    }

    private int sounds() {
        // Each click that changes a setting or starts a keybind is expected to add one sound.
        return ClientFixture.game.getSoundHandler().played.size();
    }

    // The settings screen, opened with the client's menu key as the game posts a key.
    private InteractiveScreen open() {
        ClientFixture.client.getEventBus().post(new ClientLeaveEvent(Keyboard.KEY_RSHIFT));
        // The cast assumes the key post has put an InteractiveScreen up as the current screen.
        return (InteractiveScreen) ClientFixture.game.currentScreen;
    }

    @Test
    void theMenuKeyOpensTheSettingsWhereAClickOnAToggleFlipsItsSettingAndEscapeClosesThem() throws Exception {
        BooleanSetting setting = ClientFixture.client.getSettings().tracerSetting;
        InteractiveScreen screen = open();
        // A first draw records the labels in the game's font renderer, which the next line checks.
        screen.drawScreen(0, 0, 0.0F);
        assertTrue(ClientFixture.game.fontRenderer.drawn.containsAll(List.of("Global Settings", "Crosshair", "Xray", "bunnyhop", "TRACER EDGE ARROWS")));
        // The tracer setting starts enabled; only the click at x = 390 turns it off, with one
        // sound.
        GuiInput.click(screen, 200, 43);
        assertTrue(setting.isEnabled(), "a click beside the arrows does nothing");
        GuiInput.click(screen, 390, 43);
        assertFalse(setting.isEnabled());
        assertEquals(1, sounds());
        screen.drawScreen(390, 43, 0.0F);
        screen.drawScreen(390, 43, 0.0F);
        // Escape is read by handleInput, which closes the screen and leaves no current screen.
        GuiInput.keys(KeyEvent.VK_ESCAPE);
        screen.handleInput();
        assertNull(ClientFixture.game.currentScreen);
    }

    @Test
    void aClickOnACheatsKeyBindThenAKeyMakesThatKeyToggleTheCheat() throws Exception {
        InteractiveScreen screen = open();
        GuiInput.click(screen, 10, 40);
        screen.drawScreen(0, 0, 0.0F);
        // The click at (370, 47) plays the first sound; the key held at the following draw becomes
        // the bind, with the second sound.
        GuiInput.click(screen, 370, 47);
        assertEquals(1, sounds());
        GuiInput.robot().keyPress(KeyEvent.VK_K);
        // Pumping passes the real key press into the game's input before handleInput reads it.
        GuiInput.pump();
        screen.handleInput();
        screen.drawScreen(0, 0, 0.0F);
        GuiInput.robot().keyRelease(KeyEvent.VK_K);
        assertEquals(Keyboard.KEY_K, modules.xrayCheat.getKeybind().getValue(), "the key held when the screen is drawn");
        assertEquals(2, sounds());

        ClientFixture.client.getEventBus().post(new ClientLeaveEvent(Keyboard.KEY_K));
        // Posting K as a key event now toggles the xray cheat on.
        assertTrue(modules.xrayCheat.isPressed());
    }

    @Test
    void draggingASliderSetsTheValueInItsRangeSnappedToItsType() throws Exception {
        // The crosshair length starts at 5, and the drags below reach 20 at x = 427 and 0.5 at x =
        // 0.
        BooleanSetting length = Game.getHudHolder().getCrosshairSettings().length;
        // An int setting from 0 to 10 starting at 3, shared by the int sliders below.
        BooleanSetting count = new BooleanSetting(modules.xrayModule, "Count").setDefaultValue(3).setRange(0, 10);
        NumberSlider ints = new NumberSlider(count, 1.0F);
        // The slider covers x 0 to 340 and y 20 to 34, so the press at (200, 27) falls inside it.
        ints.setBounds(0, 20, 340, 14);
        InteractiveScreen screen = open();
        GuiInput.click(screen, 10, 31);
        GuiInput.click(screen, 250, 45);
        screen.drawScreen(341, 45, 0.0F);
        assertEquals(5.0F, length.getValue(), "a click left of the track does not drag");

        // A real press held through handleInput is what lets the next draw move the slider.
        GuiInput.press(300, 45);
        screen.handleInput();
        screen.drawScreen(341, 45, 0.0F);
        assertEquals(10.25F, length.getValue());
        screen.drawScreen(427, 45, 0.0F);
        assertEquals(20.0F, length.getValue());
        screen.drawScreen(0, 45, 0.0F);
        assertEquals(0.5F, length.getValue());
        ints.mouseClicked(200, 27, 0);
        ints.draw(237, 27, 0.0F);
        assertEquals(4, count.getValue());

        BooleanSetting hue = new BooleanSetting(modules.xrayModule, "Hue").setDefaultValue(0.0F).setRange(0.0F, 1.0F);
        NumberSliderElement colour = new NumberSliderElement(hue, 1.0F);
        colour.setBounds(0, 40, 340, 14);
        colour.mouseClicked(200, 47, 0);
        colour.draw(245, 47, 0.0F);
        assertEquals(0.5F, (Float) hue.getValue(), 0.001F);
        NumberSliderElement counts = new NumberSliderElement(count, 1.0F);
        counts.setBounds(0, 40, 340, 14);
        counts.mouseClicked(200, 47, 0);
        counts.draw(245, 47, 0.0F);
        assertEquals(5, count.getValue(), "an int setting's slider draws too");

        SliderWidget plain = new SliderWidget(count);
        plain.setBounds(0, 60, 100, 10);
        // Worked number: 69 plus the two extra pixels is 71 of 100, 7.1 of the range 0 to 10,
        // giving 7.
        plain.mouseReleased(69, 65, 0, true);
        assertEquals(7, count.getValue(), "past the middle the press counts two more pixels");
        // 99.5 plus two lies past the right edge, and the value reaches the top of the range, 10.
        plain.mouseReleased(99.5F, 65, 0, true);
        assertEquals(10, count.getValue());
        plain.mouseReleased(20, 65, 0, false);
        assertEquals(10, count.getValue(), "a press under another widget is not the slider's");
        GuiInput.release();
        plain.mouseReleased(20, 65, 0, true);
        assertEquals(10, count.getValue(), "it sets the value only while the button is down");
    }
}
