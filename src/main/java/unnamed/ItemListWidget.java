/*
 * A scrolling list with one ten-pixel row per entry in ItemIndex.items. Each row shows the entry's
 * stat name on the left and its formatted counter value right-aligned. Rows alternate between
 * white and grey text, and clicking selects nothing.
 */
package unnamed;

class ItemListWidget extends ScrollableSlotList {
    final ItemListPanel owner;

    public ItemListWidget(ItemListPanel tabPanel) {
        // The list spans the full panel width, from y 32 down to 64 pixels above the bottom, with
        // slots 10 pixels high.
        super(tabPanel.client, tabPanel.width, tabPanel.height, 32, tabPanel.height - 64, 10);
        owner = tabPanel;
        setShowSelectionBox(false);
    }

    @Override
    protected int getSize() {
        return ItemIndex.items.size();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return false;
    }

    @Override
    protected int getContentHeight() {
        return this.getSize() * 10;
    }

    @Override
    protected void drawBackground() {
        // The owner's items are refreshed on every background draw.
        owner.refreshItems();
    }

    @Override
    protected void drawSlot(int id, int x, int y, int width, Tessellator tessellator, int mouseX, int mouseY) {
        BaseNode statNode = (BaseNode) ItemIndex.items.get(id);
        owner.drawString(owner.font, statNode.getStat().getName(), x + 2, y + 1, id % 2 == 0 ? 16777215 : 9474192);
        String s = statNode.formatValue(owner.counter.getValue(statNode));
        // The value's right edge sits at x + 215. For example, a 20-pixel string starts at x +
        // 195.
        owner.drawString(owner.font, s, x + 2 + 213 - owner.font.getStringWidth(s), y + 1, id % 2 == 0 ? 16777215 : 9474192);
    }
}
