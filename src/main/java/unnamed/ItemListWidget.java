package unnamed;

class ItemListWidget extends SlotList {
    final ItemListPanel owner;

    public ItemListWidget(ItemListPanel tabPanel) {
        super(tabPanel.width, tabPanel.height, tabPanel.screenHeight, 32, tabPanel.screenHeight - 64, 10);
        owner = tabPanel;
        setSelectionVisible(false);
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
        owner.refreshItems();
    }

    @Override
    protected void drawSlot(int id, int x, int y, int width, Tessellator tessellator, int mouseX, int mouseY) {
        BaseNode statNode = (BaseNode) ItemIndex.items.get(id);
        owner.drawString(owner.font, statNode.getStat().getName(), x + 2, y + 1, id % 2 == 0 ? 16777215 : 9474192);
        String s = statNode.formatValue(owner.history.getValue(statNode));
        owner.drawString(owner.font, s, x + 2 + 213 - owner.font.getStringWidth(s), y + 1, id % 2 == 0 ? 16777215 : 9474192);
    }
}
