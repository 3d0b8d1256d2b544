/*
 * Shows a scrolling two-column list of the screen's names and values, one row per entry. Clicks
 * are ignored, no row is ever selected and no background is drawn.
 */
package unnamed;

class ScrollListView extends ScrollableSlotList {
    final ListScreen screen;

    public ScrollListView(ListScreen screen) {
        super(screen.client, screen.width, screen.height, 80, screen.height - 40, screen.fontRenderer.fontHeight + 1);
        this.screen = screen;
    }

    @Override
    protected int getSize() {
        // The row count follows names only, so values needs at least as many entries or drawSlot
        // fails on get.
        return this.screen.names.size();
    }

    @Override
    protected void elementClicked(int slot, boolean doubleClick, int x, int y) {
    }

    @Override
    protected boolean isSelected(int slot) {
        return false;
    }

    @Override
    protected void drawBackground() {
    }

    @Override
    protected void drawSlot(int slot, int left, int top, int height, Tessellator tesselator, int mouseX, int mouseY) {
        // Name and value are drawn at fixed x offsets 10 and 230 on the row's top line, in the
        // same colour.
        screen.fontRenderer.drawString((String)screen.names.get(slot), 10, top, 16777215);
        screen.fontRenderer.drawString((String)screen.values.get(slot), 230, top, 16777215);
    }

    @Override
    protected int getScrollBarX() {
        return this.width - 10;
    }
}
