/*
 * One entry of the server selection list. It shows a normalized host name centered across the
 * scaled screen width and placed one pixel above the bottom of its slot. Clicks are ignored.
 */
package unnamed;

public class ServerEntry implements GuiListEntry {
    private final String hostname;
    final ServerSelectionList owner;
    private final int hostnameWidth;

    public ServerEntry(ServerSelectionList list, String text) {
        this.owner = list;
        this.hostname = AddressUtil.normalize(text);
        // The text width is measured once here so that each draw call can reuse it.
        this.hostnameWidth = list.minecraft.fontRenderer.getStringWidth(this.hostname);
    }

    @Override
    public void drawEntry(int slot, int x, int y, int widthEntry, int heightEntry, Tessellator tessellator, int mouseX, int mouseY, boolean mouseOverEntry) {
        // For example, a scaled width of 320 and a hostname width of 60 give x = 160 - 30 = 130.
        this.owner.minecraft.fontRenderer.drawString(this.hostname, this.owner.minecraft.scaledResolution.getWidth() / 2 - this.hostnameWidth / 2, y + heightEntry - this.owner.minecraft.fontRenderer.fontHeight - 1, 0xFFFFFF);
    }

    @Override
    public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return false;
    }

    @Override
    public void mouseReleased(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY) {

    }
}
