// Stand-in for the game engine's list of resource packs: under its title, each pack's name and
// description.
package unnamed;

import java.util.List;

public abstract class ResourcePackList extends ScrollableSlotList {
    private final GameClient client;
    private final List<PackRow> packs;

    public ResourcePackList(GameClient client, int width, int height, List packs) {
        super(client, width, height, 32, height - 55 + 4, 36);
        this.client = client;
        this.packs = packs;
        this.setHeaderInfo(true, 13);
    }

    protected abstract String getTitle();

    @Override
    protected int getSize() {
        return this.packs.size();
    }

    @Override
    protected void elementClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int slot) {
        return false;
    }

    @Override
    protected void drawBackground() {
    }

    @Override
    protected void drawHeader(int x, int y, Tessellator tessellator) {
        String title = this.getTitle();
        this.client.fontRenderer.drawString(title, x + this.getListWidth() / 2 - this.client.fontRenderer.getStringWidth(title) / 2, Math.min(this.top + 3, y), 0xFFFFFF);
    }

    @Override
    protected void drawSlot(int slot, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY) {
        PackRow pack = this.packs.get(slot);
        this.client.fontRenderer.drawString(pack.name, x + 34, y + 1, 0xFFFFFF);
        this.client.fontRenderer.drawString(pack.description, x + 34, y + 12, 0x808080);
    }
}
