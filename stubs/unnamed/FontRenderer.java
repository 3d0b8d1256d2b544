// Stand-in for the game engine's font renderer. The game's own font draws no glyphs: it measures
// text at a fixed advance per character and keeps the lines drawn since the last frame, and in a
// window where on the screen each began, so that the HUD text can be read back. A font made from a
// TrueType resource is measured and drawn by the client's glyph cache.
package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class FontRenderer {
    private static final int ADVANCE = 6;

    public int fontHeight = 9;
    public final List<String> drawn = new ArrayList<>();
    public final List<float[]> drawnAt = new ArrayList<>();
    private FontGlyphCache glyphCache;
    public int defaultColor = 0xFFFFFF;
    public boolean unicode;
    public boolean bidirectional;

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

    // The longest start of the text that fits in the width; reversed, the longest end.
    public String trimStringToWidth(String text, float width) {
        return this.trimStringToWidth(text, width, false);
    }

    public String trimStringToWidth(String text, float width, boolean reverse) {
        int length = 0;
        while (length < text.length() && this.getStringWidth(reverse ? text.substring(text.length() - length - 1) : text.substring(0, length + 1)) <= width) {
            length++;
        }
        return reverse ? text.substring(text.length() - length) : text.substring(0, length);
    }

    public int drawCenteredString(String text, float x, float y, int color) {
        return (int) this.drawText(text, x - this.getStringWidth(text) / 2.0F, y, color, false);
    }

    // The text broken at spaces into lines (joined by newlines) that fit in the width.
    public String wrapText(String text, float width) {
        StringBuilder lines = new StringBuilder();
        String line = "";
        for (String word : text.split(" ")) {
            if (!line.isEmpty() && this.getStringWidth(line + " " + word) > width) {
                lines.append(line).append('\n');
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        return lines.append(line).toString();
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
            return x + this.getStringWidth(text);
        }
        this.drawn.add(text);
        if (GameClient.hasWindow()) {
            FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
            GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
            this.drawnAt.add(new float[] {matrix.get(0) * x + matrix.get(4) * y + matrix.get(12), matrix.get(1) * x + matrix.get(5) * y + matrix.get(13)});
        }
        return x + this.getStringWidth(text);
    }

    public void setUnicode(boolean unicode) {
        this.unicode = unicode;
    }

    public void setBidirectional(boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    // The text's words in lines no wider than the width.
    public List<String> splitText(String text, int width) {
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && this.getStringWidth(longer) > width) {
                lines.add(line);
                longer = word;
            }
            line = longer;
        }
        lines.add(line);
        return lines;
    }
}
