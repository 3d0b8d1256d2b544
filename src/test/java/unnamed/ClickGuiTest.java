package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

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
        return ClientFixture.game.getSoundHandler().played.size();
    }

    @Test
    void aClickOnTheToggleFlipsItsSettingWithTheClickSoundAndRunsTheEditorsTabForIt() throws Exception {
        BooleanSetting setting = ClientFixture.client.getSettings().tracerSetting;
        ToggleWidget toggle = new ToggleWidget(setting, 1.0F);
        toggle.setBounds(0, 0, 200, 12);
        toggle.mouseClicked(20, 5, 0);
        assertTrue(setting.isEnabled(), "a click beside the arrows does nothing");
        toggle.mouseClicked(170, 5, 0);
        assertFalse(setting.isEnabled());
        assertEquals(1, sounds());
        toggle.draw(170, 5, 0.0F);
        toggle.draw(170, 5, 0.0F);

        InteractiveScreen editor = InteractiveScreen.instance;
        editor.binding.setting = setting;
        toggle.mouseClicked(120, 5, 0);
        assertTrue(setting.isEnabled());
        assertSame(editor.binding, editor.target, "its setting opens the key-bind tab");
    }

    @Test
    void theKeyBindEditorStoresTheNextKeyAndThatKeyThenTogglesTheCheat() throws Exception {
        KeyBindButton editor = new KeyBindButton(modules.xrayModule2.getKeybind(), 1.0F);
        editor.setBounds(0, 0, 200, 18);
        GuiInput.move(100, 100);
        while (Keyboard.next()) {
            // what the game read before
        }
        editor.draw(0, 0, 0.0F);
        editor.mouseClicked(150, 9, 0);
        assertEquals(1, sounds());
        GuiInput.keys(KeyEvent.VK_K);
        assertTrue(Keyboard.next(), "the screen reads the key's event");
        editor.draw(150, 9, 0.0F);
        assertEquals(Keyboard.KEY_K, modules.xrayModule2.getKeybind().getValue());
        assertEquals(2, sounds());

        ClientFixture.client.getEventBus().post(new ClientLeaveEvent(Keyboard.KEY_K));
        assertTrue(modules.xrayModule2.isPressed());
    }

    @Test
    void draggingASliderSetsTheValueInItsRangeSnappedToItsType() throws Exception {
        BooleanSetting scale = modules.xrayModule.scaleSetting;
        BooleanSetting count = new BooleanSetting(modules.xrayModule, "Count").setDefaultValue(3).setRange(0, 10);
        NumberSlider floats = new NumberSlider(scale, 1.0F);
        NumberSlider ints = new NumberSlider(count, 1.0F);
        floats.setBounds(0, 0, 340, 14);
        ints.setBounds(0, 20, 340, 14);
        floats.mouseClicked(100, 7, 0);
        floats.draw(245, 7, 0.0F);
        assertEquals(1.0F, scale.getValue(), "a click left of the track does not drag");

        GuiInput.press(200, 200);
        floats.mouseClicked(200, 7, 0);
        floats.draw(271, 7, 0.0F);
        assertEquals(1.2F, scale.getValue());
        floats.draw(400, 7, 0.0F);
        assertEquals(1.5F, scale.getValue());
        floats.draw(0, 7, 0.0F);
        assertEquals(0.5F, scale.getValue());
        ints.mouseClicked(200, 27, 0);
        ints.draw(237, 27, 0.0F);
        assertEquals(4, count.getValue());

        BooleanSetting hue = new BooleanSetting(modules.xrayModule, "Hue").setDefaultValue(0.0F).setRange(0.0F, 1.0F);
        NumberSliderElement colour = new NumberSliderElement(hue, 1.0F);
        colour.setBounds(0, 40, 340, 14);
        colour.mouseClicked(200, 47, 0);
        colour.draw(245, 47, 0.0F);
        assertEquals(0.5F, (Float) hue.getValue(), 0.001F);

        SliderWidget plain = new SliderWidget(count);
        plain.setBounds(0, 60, 100, 10);
        plain.mouseReleased(69, 65, 0, true);
        assertEquals(7, count.getValue(), "past the middle the press counts two more pixels");
        plain.mouseReleased(99.5F, 65, 0, true);
        assertEquals(10, count.getValue());
        plain.mouseReleased(20, 65, 0, false);
        assertEquals(10, count.getValue(), "a press under another widget is not the slider's");
        GuiInput.release();
        plain.mouseReleased(20, 65, 0, true);
        assertEquals(10, count.getValue(), "it sets the value only while the button is down");
    }
}
