package unnamed;

/**
 * One character's cell in a font's glyph atlas.
 */
public class Glyph {
    final FontGlyphCache font;
    public int x;
    public int y;
    public int width;
    public int height;

    public Glyph(FontGlyphCache font) {
        this.font = font;
    }
}
