// Stand-in for the game engine's GUI item renderer: it draws an item's icon at a point of the
// screen, in front of the GUI by zLevel. The stand-in draws no icons.
package unnamed;

public class ItemRenderer {
    public float zLevel;

    public void drawItemDecorations(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
    }
}
