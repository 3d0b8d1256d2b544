// Stand-in for the game engine's row of a list: it draws itself and takes the mouse's clicks.
package unnamed;

public interface GuiListEntry {
    void drawEntry(int slot, int x, int y, int width, int height, Tessellator tessellator, int mouseX, int mouseY, boolean mouseOver);

    boolean mousePressed(int slot, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    void mouseReleased(int slot, int mouseX, int mouseY, int button, int relativeX, int relativeY);
}
