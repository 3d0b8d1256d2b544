// Stand-in for the game engine's font renderer. It draws no glyphs: it measures text at a fixed
// advance per character and keeps the lines drawn since the last frame, so that the HUD text can
// be read back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    private static final int ADVANCE = 6;

    public int fontHeight = 9;
    public final List<String> drawn = new ArrayList<>();

    public int getStringWidth(String text) {
        return TextFormatting.stripFormatting(text).length() * ADVANCE;
    }

    public int drawString(String text, int x, int y, int color) {
        return (int) this.drawText(text, x, y, color, false);
    }

    public int drawString(String text, float x, float y, int color) {
        return (int) this.drawText(text, x, y, color, false);
    }

    public float drawText(String text, float x, float y, int color, boolean shadow) {
        this.drawn.add(text);
        return x + this.getStringWidth(text);
    }
}
