/*
 * Checks the client's font classes in the game's window: a glyph cache turns a TrueType resource
 * into a font and atlas texture that measure strings, the font renderer measures the same widths
 * and draws glyphs that show in the window's pixels, a missing resource falls back to a system
 * font, and the client hands out one shared set of fonts at fixed sizes. The first test swaps the
 * game's resource manager for one that serves the same system font file for every location.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Fonts make their atlas textures in the game's window, so it runs under Xvfb. */
class ClientFontTest {
    private static final ResourceLocation BOLD = new ResourceLocation("client/font/Roboto-Bold.ttf");

    @BeforeEach
    void start() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
    }

    /**
     * Scans GUI columns left to right - 1 and rows top to bottom - 1 and answers true at the first
     * pixel with blue above 230.
     */
    private boolean anyBright(int left, int top, int right, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (ClientFixture.pixel(x, y)[2] > 230) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void aTrueTypeResourceBecomesAGlyphAtlasThatMeasuresAndDrawsText() {
        // The game's resources hand out a TrueType font of the system under the client's font name.
        ClientFixture.game.resourceManager = location -> () -> new FileInputStream("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        FontGlyphCache glyphs = new FontGlyphCache(BOLD, 40.0F);
        assertEquals("DejaVu Sans", glyphs.getFont().getFamily());
        assertNotNull(glyphs.texture);
        assertTrue(glyphs.getStringWidth("WWW") > glyphs.getStringWidth("iii"));
        // An empty string measures zero.
        assertEquals(0, glyphs.getStringWidth(""));

        FontRenderer font = new FontRenderer(BOLD, 40.0F);
        // A renderer built on the same resource and size measures exactly as the glyph cache does.
        assertEquals(glyphs.getStringWidth("Hi"), font.getStringWidth("Hi"));
        // A full frame first, so the scanned area is shown dark before the glyph is drawn there.
        ClientFixture.renderFrame();
        assertFalse(anyBright(50, 50, 70, 75));
        font.drawString("M", 50.0F, 50.0F, 0xFFFFFF);
        assertTrue(anyBright(50, 50, 70, 75), "the glyph is drawn in white");
        assertTrue(font.drawn.isEmpty(), "the client's fonts keep no record");
    }

    @Test
    void aMissingFontFallsBackToASystemFont() {
        FontGlyphCache glyphs = new FontGlyphCache(new ResourceLocation("client/font/none.ttf"), 12.0F);
        assertEquals("Arial", glyphs.getFont().getName());
        // The fallback keeps the requested size of 12.
        assertEquals(12, glyphs.getFont().getSize());
        assertTrue(glyphs.getStringWidth("abc") > 0);
    }

    @Test
    void theClientsFontsAreMadeOnceAtEachSize() {
        ClientFonts fonts = Game.getFonts();
        assertSame(fonts, Game.getFonts());
        // At each family, the larger size must measure the same text wider.
        assertTrue(ClientFonts.boldFont10.getStringWidth("Fonts") < ClientFonts.boldFont22.getStringWidth("Fonts"));
        assertTrue(ClientFonts.lightFont12.getStringWidth("Fonts") < ClientFonts.lightFont38.getStringWidth("Fonts"));
    }
}
