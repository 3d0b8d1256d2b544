// Stand-in for the game engine's row of a list, under the names that some rows use.
package unnamed;

public interface EntryRenderer extends GuiListEntry {
    void render(int slot, int x, int y, int width, int height, Tessellator tessellator, int mouseX, int mouseY, boolean mouseOver);

    boolean isMouseOver(int slot, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    @Override
    default void drawEntry(int slot, int x, int y, int width, int height, Tessellator tessellator, int mouseX, int mouseY, boolean mouseOver) {
        this.render(slot, x, y, width, height, tessellator, mouseX, mouseY, mouseOver);
    }

    @Override
    default boolean mousePressed(int slot, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return this.isMouseOver(slot, mouseX, mouseY, button, relativeX, relativeY);
    }
}
