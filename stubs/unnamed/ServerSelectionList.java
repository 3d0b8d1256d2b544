// Stand-in for the game engine's list of servers on the multiplayer screen: a slot list whose rows
// draw themselves. It keeps the row chosen last and whether it was double-clicked, for the game to
// act on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ServerSelectionList extends ScrollableSlotList {
    public final GameClient minecraft;
    public final List<GuiListEntry> rows = new ArrayList<>();
    public int selected = -1;
    public boolean doubleClicked;

    public ServerSelectionList(GameClient client, int width, int height) {
        super(client, width, height, 32, height - 64, 36);
        this.minecraft = client;
    }

    @Override
    protected int getSize() {
        return this.rows.size();
    }

    @Override
    protected void elementClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
        this.selected = slot;
        this.doubleClicked = doubleClick;
        this.rows.get(slot).mousePressed(slot, mouseX, mouseY, 0, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(int slot) {
        return slot == this.selected;
    }

    @Override
    protected void drawBackground() {
    }

    @Override
    protected void drawSlot(int slot, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY) {
        this.rows.get(slot).drawEntry(slot, x, y, this.getListWidth(), height, tessellator, mouseX, mouseY, this.getSlotAt(mouseX, mouseY) == slot);
    }
}
