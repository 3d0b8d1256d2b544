// Stand-in for the game engine's font renderer. The game's own font draws no glyphs: it measures
// text at a fixed advance per character and keeps the lines drawn since the last frame, so that the
// HUD text can be read back. A font made from a TrueType resource is measured and drawn by the
// client's glyph cache.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    private static final int ADVANCE = 6;

    public int fontHeight = 9;
    public final List<String> drawn = new ArrayList<>();
    private FontGlyphCache glyphCache;

    public FontRenderer() {
    }

    public FontRenderer(ResourceLocation font, float size) {
        this.glyphCache = new FontGlyphCache(font, size);
    }

    public int getStringWidth(String text) {
        if (this.glyphCache != null) {
            return this.glyphCache.getStringWidth(text);
        }
        return TextFormatting.stripFormatting(text).length() * ADVANCE;
    }

    public int drawString(String text, int x, int y, int color) {
        return (int) this.drawText(text, x, y, color, false);
    }

    public int drawString(String text, float x, float y, int color) {
        return (int) this.drawText(text, x, y, color, false);
    }

    public float drawText(String text, float x, float y, int color, boolean shadow) {
        if (this.glyphCache != null) {
            this.glyphCache.drawString(text, x, y, color);
        } else {
            this.drawn.add(text);
        }
        return x + this.getStringWidth(text);
    }
}
