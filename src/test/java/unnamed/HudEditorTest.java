/*
 * Exercises the HUD layout editor in a real window using the potion counter. Before each test, the
 * counter is looked up among the widgets and given its size. After each test, GuiInput is reset
 * and the screen closed, so the next test starts with no open screen or queued input. Tests move
 * the mouse by calling drawScreen with a position, then check the anchor the editor chose and the
 * centre computed through MapScaler. A click drops the widget; Escape puts it back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The HUD layout editor in the game's window, opened from a widget's tile in the settings screen's HUD tab. */
class HudEditorTest {
    private GameClient game;
    private PotionCounterHud potions;
    private MapScaler scaler;

    @BeforeEach
    void start() throws Exception {
        ModuleManager modules = ClientFixture.start().getModuleManager();
        ClientFixture.openWindow();
        game = ClientFixture.game;
        scaler = new MapScaler(game);
        // Keeps the last PotionCounterHud found. If there is none, potions stays null and the next
        // line throws.
        for (Object widget : modules.widgets) {
            if (widget instanceof PotionCounterHud) {
                potions = (PotionCounterHud) widget;
            }
        }
        // Gives the counter a 56 by 18 size. The centre checks below build on it: at scale 1.5,
        // half of that is 42 by 13.5.
        potions.setRenderOffset(56.0F, 18.0F);
    }

    @AfterEach
    void close() throws Exception {
        // Clears queued test input before the screen closes, so keys queued by one test are not
        // read by the next.
        GuiInput.reset();
        game.displayScreen(null);
    }

    // Where the widget's centre stands on the screen.
    private float[] centre(ScalableWidget widget) {
        // computeBounds gives the unscaled top-left corner. It is multiplied by the scale and half
        // the scaled size is added; for example, at scale 1.5 a corner of (2, 1.33) gives a centre
        // of (45, 15.5).
        float[] place = widget.computeBounds(scaler, true);
        float scale = (Float) widget.scaleSetting.getValue();
        return new float[] {place[0] * scale + widget.scaleX * scale / 2, place[1] * scale + widget.scaleY * scale / 2};
    }

    @Test
    void aTileOfTheHudPickerOpensTheEditorWhichDragsTheWidgetToTheAnchorUnderTheMouseAndDropsItOnAClick() throws Exception {
        PlaceWidgetButton button = new PlaceWidgetButton(0, 1.0F, 0, 0, 20, 20);
        ScalableWidget xray = ClientFixture.modules().xrayModule;
        assertTrue(button.isVisible(xray));
        // The xray widget has no place on the HUD, so the click only switches it on and plays one
        // sound, and its tile is hidden afterwards.
        button.onClick(xray);
        assertTrue(xray.isPressed(), "a widget with no place on the HUD is just switched on");
        assertEquals(1, game.getSoundHandler().played.size());
        assertFalse(button.isVisible(xray));

        // The ClientLeaveEvent with right shift opens the settings screen.
        ClientFixture.client.getEventBus().post(new ClientLeaveEvent(Keyboard.KEY_RSHIFT));
        InteractiveScreen settings = (InteractiveScreen) game.currentScreen;
        // The click at (70, 8) is expected to pick the HUD tab. The draw that follows lays out its
        // tiles before the click at (30, 200) hits the potion counter's tile.
        GuiInput.click(settings, 70, 8);
        settings.drawScreen(0, 0, 0.0F);
        GuiInput.click(settings, 30, 200);
        WidgetPlacementScreen editor = (WidgetPlacementScreen) game.currentScreen;
        // Opening the editor also switches the dragged widget on.
        assertTrue(potions.isPressed());
        ClientFixture.renderFrame();
        // Each mouse position is drawn twice, and the anchor and centre are checked only after the
        // second draw.
        editor.drawScreen(380, 200, 0.0F);
        editor.drawScreen(380, 200, 0.0F);
        assertEquals(Anchor.RIGHT_BOTTOM, potions.getAnchor());
        // The point (380, 200) lies in the bottom right of the 427 by 240 screen, so the widget
        // anchors there and its centre follows the mouse.
        assertArrayEquals(new float[] {380, 200}, centre(potions), 0.01F);
        editor.drawScreen(200, 235, 0.0F);
        editor.drawScreen(200, 235, 0.0F);
        assertEquals(Anchor.MIDDLE_BOTTOM_LEFT, potions.getAnchor());
        assertEquals(200, centre(potions)[0], 0.01F);
        // The centre cannot go lower than 240 - 2 - 9: the bottom margin of 2 plus half the
        // 18-pixel height.
        assertEquals(240 - 2 - 9, centre(potions)[1], 0.01F, "kept 2 above the screen's bottom edge");

        potions.scaleSetting.setValue(1.5F);
        editor.drawScreen(5, 5, 0.0F);
        editor.drawScreen(5, 5, 0.0F);
        assertEquals(Anchor.LEFT_TOP, potions.getAnchor());
        // Near the corner the centre is clamped to the margins (3, 2) plus half the scaled size
        // (42, 13.5), so it sits at (45, 15.5) rather than at the mouse.
        assertArrayEquals(new float[] {3 + 42, 2 + 13.5F}, centre(potions), 0.01F, "kept 3 and 2 inside at any scale");

        // The drop click plays the second sound and returns to an InteractiveScreen whose target
        // is its inventory, left disabled.
        editor.mouseClicked(5, 5, 0);
        assertEquals(2, game.getSoundHandler().played.size());
        InteractiveScreen hudEditor = (InteractiveScreen) game.currentScreen;
        assertSame(hudEditor.inventory, hudEditor.target);
        assertFalse(hudEditor.target.enabled);
        assertEquals(Anchor.LEFT_TOP, potions.getAnchor());
    }

    @Test
    void escapeInTheEditorPutsTheWidgetBackWhereItWasAtItsScaleAndReturnsToTheSettings() throws Exception {
        // Gives the widget a known place before editing, so the Escape test can check that place
        // is restored.
        potions.setOffset(12.0F, 7.0F);
        new PlaceWidgetButton(0, 1.0F, 0, 0, 20, 20).onClick(potions);
        WidgetPlacementScreen editor = (WidgetPlacementScreen) game.currentScreen;
        // Changes the scale during the edit; Escape must also bring it back to 1.0.
        potions.scaleSetting.setValue(0.5F);
        editor.drawScreen(5, 5, 0.0F);
        assertEquals(Anchor.LEFT_TOP, potions.getAnchor());
        GuiInput.keys(KeyEvent.VK_ESCAPE);
        // handleInput reads the Escape queued by GuiInput.keys.
        editor.handleInput();
        assertSame(InteractiveScreen.instance, game.currentScreen);
        assertEquals(Anchor.RIGHT_TOP, potions.getAnchor());
        assertEquals(12.0F, potions.getX());
        assertEquals(7.0F, potions.getY());
        assertEquals(1.0F, potions.scaleSetting.getValue());
    }
}
