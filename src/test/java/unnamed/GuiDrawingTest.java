/*
 * Checks the GUI scale computation and the client's drawing helpers. MapScaler and the colour-code
 * functions are pure computations. The other tests need the fixture's real GL window: they draw,
 * then compare pixels read back or the strings and positions that the fixture's FontRenderer
 * records. The GL state is reset after every test so the next one starts from the same state.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.FloatBuffer;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

class GuiDrawingTest {
    // The item overlay leaves lighting and the depth test on, as the game's item drawing expects.
    @AfterEach
    void resetTheGlState() {
        // GL calls need a context, and only the tests that open a window have one.
        if (Display.isCreated()) {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
        }
    }

    @Test
    void theScaleIsTheLargestThatKeepsTheScreenAt320By240WithinTheGuiScale() {
        GameClient game = new GameClient();
        MapScaler auto = new MapScaler(game);
        // The scale is the largest whole number that keeps the window at least 320 by 240 and does
        // not pass the GUI scale setting. Width and height are the window size divided by the
        // scale.
        assertEquals(2, auto.getLevels());
        assertEquals(427, auto.getWidth());
        assertEquals(240, auto.getHeight());
        // At 1920 by 1080, a scale of 4 gives 480 by 270, while 5 would give a height of 216,
        // below 240. A GUI scale setting of 1 caps the result at 1.
        assertEquals(4, new MapScaler(game, 1920, 1080).getLevels());
        game.gameSettings.guiScale = 1;
        assertEquals(1, new MapScaler(game, 1920, 1080).getLevels());
        game.gameSettings.guiScale = 2;
        MapScaler odd = new MapScaler(game, 855, 481);
        // 855 / 2 = 427.5; the whole-pixel width rounds this up to 428.
        assertEquals(427.5, odd.getCellWidth());
        assertEquals(428, odd.getWidth(), "the scaled size rounds up");
        // 400 / 2 = 200 is narrower than 320, so the scale stays 1.
        assertEquals(1, new MapScaler(game, 400, 300).getLevels(), "a small window keeps scale 1");
    }

    @Test
    void coloursComeFromTheirCodeAndCodesAreStripped() {
        assertEquals(0xFF5555, GuiRenderUtils.colorFromHex('c', true));
        // Each channel is divided by 4: 0xFF becomes 0x3F and 0x55 becomes 0x15.
        assertEquals(0x3F1515, GuiRenderUtils.colorFromHex('c', false), "the shadow is a quarter as bright");
        // Both the lower- and upper-case codes are removed, together with their section sign.
        assertEquals("Red Bold plain", GuiRenderUtils.stripColorCodes("\u00a7cRed \u00a7LBold\u00a7r plain"));
    }

    @Test
    void theCountOverlayGivesTheItemsInTheInventoryAndTheArrowsForABow() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        Item stone = new Item();
        ItemStack[] slots = ClientFixture.game.player.inventory.items;
        slots[0] = new ItemStack(stone, 5, 1);
        slots[1] = new ItemStack(stone, 7, 1);
        slots[2] = new ItemStack(stone, 9, 2);
        slots[3] = new ItemStack(Items.ammunition, 12, 0);
        slots[4] = new ItemStack(Items.ammunition, 4, 0);
        // Only stacks with aux value 1 count: 5 + 7 = 12, while the stack of 9 with aux 2 is left
        // out.
        assertEquals(12, GuiRenderUtils.countItem(ClientFixture.game.player, stone, 1));
        FontRenderer font = ClientFixture.game.fontRenderer;
        ClientFixture.renderFrame();
        GuiRenderUtils.drawItemDecorations(font, slots[0], 100, 100);
        GuiRenderUtils.drawItemDecorations(font, new ItemStack(Items.rangedWeapon, 0), 100, 100);
        GuiRenderUtils.drawItemDecorations(font, new ItemStack(stone, 1, 1), 100, 100);
        // The stone overlay shows the inventory total, 12, rather than the stack's 5. The bow
        // shows its ammunition, 12 + 4 = 16, and the third call adds no text.
        assertEquals(List.of("12", "16"), font.drawn);
        // The text's right edge sits at x + 17 (the string's width here being 12), and it is drawn
        // at y + 9.
        assertArrayEquals(new float[] {100 + 17 - 12, 109}, font.drawnAt.get(0));
    }

    @Test
    void theDurabilityBarShowsTheDamageLeft() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        Item sword = new Item();
        sword.maxDamage = 100;
        ClientFixture.renderFrame();
        GuiRenderUtils.drawItemDecorations(ClientFixture.game.fontRenderer, new ItemStack(sword, 0), 100, 100);
        GuiRenderUtils.drawItemDecorations(ClientFixture.game.fontRenderer, new ItemStack(sword, 50), 100, 120);
        // Both swords have a maximum damage of 100. The pixels sample the bar of the undamaged one
        // and both halves of the one at 50 damage.
        assertArrayEquals(new int[] {0, 255, 0}, ClientFixture.pixel(114, 113), "a new sword's bar is green to its end");
        assertArrayEquals(new int[] {127, 128, 0}, ClientFixture.pixel(103, 133), "at half damage it is half yellow");
        assertArrayEquals(new int[] {31, 63, 0}, ClientFixture.pixel(113, 133), "and beyond the half its dark track shows");
    }

    @Test
    void roundedAndNineSliceBoxesFillTheirRectangles() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        ClientFixture.renderFrame();
        int[] background = ClientFixture.pixel(10, 10);
        FloatBuffer before = BufferUtils.createFloatBuffer(16), after = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, before);
        // The box spans 100..140 by 100..120 with a corner radius of 8, in opaque red. Its centre
        // and the middle of its top edge are red, while the exact corner keeps the background.
        RenderUtil.drawRoundedRect(100, 100, 140, 120, 8, 0xFFFF0000);
        assertArrayEquals(new int[] {255, 0, 0}, ClientFixture.pixel(120, 110));
        assertArrayEquals(new int[] {255, 0, 0}, ClientFixture.pixel(120, 100));
        assertArrayEquals(background, ClientFixture.pixel(100, 100), "the corner is rounded off");
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, after);
        assertEquals(before, after, "the box's colour is not left set for later drawing");
        // With no texture bound, the nine-slice box fills plain white, so its extent can be read
        // from pixels.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        // The box covers 50 by 30 pixels from (20, 150). Pixels (69, 179) and (20, 150) are inside
        // it, and the pixels just past each corner are not.
        GuiRenderUtils.drawBorderedBox(20, 150, 0, 0, 50, 30, 16, 16, 4, 0.0F);
        assertArrayEquals(new int[] {255, 255, 255}, ClientFixture.pixel(20, 150));
        assertArrayEquals(new int[] {255, 255, 255}, ClientFixture.pixel(69, 179));
        assertArrayEquals(background, ClientFixture.pixel(70, 180));
        assertArrayEquals(background, ClientFixture.pixel(19, 149));
    }

    @Test
    void anItemStatusRowShowsTheNameAndTheDurabilityLeftOnTheSideOfItsAnchor() throws Exception {
        Game client = ClientFixture.start();
        ClientFixture.openWindow();
        Item sword = new Item();
        sword.maxDamage = 250;
        sword.name = "Diamond Sword";
        FontRenderer font = ClientFixture.game.fontRenderer;
        ClientFixture.renderFrame();
        ArmorStatusRow row = new ArmorStatusRow(new ItemStack(sword, 50), 16, 16, 2, false);
        assertEquals(18, row.getHeight(), "two lines of text");
        // The width is the padding of 2, the 16-pixel icon, a gap of 2, and the 13 characters of
        // "Diamond Sword" at 6 pixels each.
        assertEquals(2 + 16 + 2 + 13 * 6, row.getWidth());
        row.render(100.0F, 50.0F);
        // 250 - 50 + 1 = 201 uses left out of 251. The value is prefixed with the green colour
        // code, and each line ends with a reset code.
        assertEquals(List.of("Diamond Sword\u00a7r", "\u00a7a201\u00a7r"), font.drawn, "201 of 251 uses left is green");
        // Anchored right, the name ends at 100 - 20, so it starts its 78-pixel width further left.
        // The 18-pixel value line sits 9 lower.
        assertArrayEquals(new float[] {100 - 20 - 78, 50}, font.drawnAt.get(0), "anchored right, the text ends left of the icon");
        assertArrayEquals(new float[] {100 - 20 - 18, 59}, font.drawnAt.get(1));

        // These changes switch to a left anchor, a percentage value and no label. The config
        // values are reset in finally, so later tests see their defaults.
        client.getHudHolder().element.setAnchor(Anchor.LEFT_TOP);
        Config.valueMode.setValue("percent");
        Config.showLabel.setValue(false);
        try {
            font.drawn.clear();
            font.drawnAt.clear();
            ArmorStatusRow worn = new ArmorStatusRow(new ItemStack(sword, 200), 16, 16, 2, false);
            assertEquals(16, worn.getHeight());
            worn.render(100.0F, 50.0F);
            // 50 of 250 left is 20%, drawn in red. The hidden label leaves only a reset code, and
            // the row shrinks to one line, 16 high.
            assertEquals(List.of("\u00a7r", "\u00a7c20%\u00a7r"), font.drawn);
            // Anchored left, the value starts after the icon and gap, at 100 + 16 + 2, vertically
            // centred at 50 + 4.
            assertArrayEquals(new float[] {100 + 16 + 2, 50 + 4}, font.drawnAt.get(1), "anchored left, the text follows the icon");
        } finally {
            Config.valueMode.reset();
            Config.showLabel.reset();
        }
    }
}
