/*
 * Checks HUD widgets on the 427 by 240 scaled screen using the potion counter taken from index 9
 * of the module list. Each test switches the counter on or off, or changes its anchor, offset,
 * scale or settings. It then reads back the drawn text, the font renderer's draw position or
 * pixels.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** HUD widgets in the game's window (scaled screen 427 by 240), so it runs under Xvfb. */
class HudWidgetTest {
    private PotionCounterHud counter;

    @BeforeEach
    void start() throws Exception {
        Game client = ClientFixture.start();
        ClientFixture.openWindow();
        // Relies on index 9 holding the potion counter; anything else there fails the cast.
        counter = (PotionCounterHud) client.getModuleManager().modules.get(9);
    }

    @Test
    void switchingAWidgetOnRegistersItsListenersAndOffRemovesThem() {
        counter.setVisible(true);
        assertEquals(List.of("0 Pots"), ClientFixture.renderFrame());
        counter.setVisible(false);
        assertEquals(List.of(), ClientFixture.renderFrame());
        // setActive(true) brings the counter back too: it is active again and draws "0 Pots".
        counter.setActive(true);
        assertTrue(counter.active);
        assertEquals(List.of("0 Pots"), ClientFixture.renderFrame());
    }

    @Test
    void aWidgetIsDrawnAtItsAnchorAndOffsetWithinTheScaledScreenAtItsScale() {
        counter.setVisible(true);
        // Two frames are rendered before the draw position is read.
        ClientFixture.renderFrame();
        ClientFixture.renderFrame();
        // The 56-wide box stands 2 from the top right; "0 Pots" (36 wide) is centred in it, 3 down.
        assertArrayEquals(new float[] {427 - 2 - 56 + 10, 2 + 3}, ClientFixture.game.fontRenderer.drawnAt.get(0));
        counter.scaleSetting.setValue(1.5F);
        counter.setOffset(-10.0F, 20.0F);
        ClientFixture.renderFrame();
        // At scale 1.5 the box is 84 wide and the text inset grows to 15 by 4.5. With the offset
        // of -10 and 20, the text is drawn at (336, 26.5).
        assertArrayEquals(new float[] {427 - 2 - 84 - 10 + 15, 2 + 20 + 4.5F}, ClientFixture.game.fontRenderer.drawnAt.get(0), 0.01F);
        // computeBounds returns the screen corner divided by the scale: 331 / 1.5 ≈ 220.67 and 22
        // / 1.5 ≈ 14.67.
        assertArrayEquals(new float[] {(427 - 2 - 84 - 10) / 1.5F, 22 / 1.5F}, counter.computeBounds(new MapScaler(ClientFixture.game), true), 0.01F);
        counter.setAnchor(Anchor.LEFT_BOTTOM);
        ClientFixture.renderFrame();
        // Anchored bottom left, x is the margin 2 plus the offset -10 plus the inset 15. y is 240
        // minus the scaled height 27 minus the margin 2, plus the offset 20 and the inset 4.5.
        assertArrayEquals(new float[] {2 - 10 + 15, 240 - 27 - 2 + 20 + 4.5F}, ClientFixture.game.fontRenderer.drawnAt.get(0), 0.01F);
        assertEquals(Bounds.LEFT, counter.getBounds());
    }

    @Test
    void withoutItsBoxThePotionCounterIsBracketedAndItsColoursComeFromItsSettings() {
        counter.setVisible(true);
        // Child 1 switches the box on and off; child 3 holds the box colour.
        BooleanSetting background = (BooleanSetting) counter.getChildren().get(1);
        BooleanSetting backgroundColor = (BooleanSetting) counter.getChildren().get(3);
        backgroundColor.setValue(0xFFFF0000);
        ClientFixture.renderFrame();
        ClientFixture.renderFrame();
        // The pixel (371, 4) lies inside the box, which starts at x 369 and y 2, so it shows the
        // red box colour.
        assertArrayEquals(new int[] {255, 0, 0}, ClientFixture.pixel(371, 4));
        background.setValue(false);
        assertEquals(List.of("[0 Pots]"), ClientFixture.renderFrame());
        // With the box off, the same pixel matches the background sampled at (10, 10).
        assertArrayEquals(ClientFixture.pixel(10, 10), ClientFixture.pixel(371, 4), "no box");
    }
}
