// Stand-in for the game engine's button: its id, place, label and whether it can be pressed.
package unnamed;

public class ClickEvent2 {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean hovered;

    public ClickEvent2(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    // A plain box with the label centred in it.
    public void draw(GameClient client, int mouseX, int mouseY) {
        if (this.visible) {
            this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            DrawingHelper.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, this.hovered ? 0xFF7F7F7F : 0xFF5F5F5F);
            this.drawLabel(client, mouseX, mouseY);
            client.fontRenderer.drawString(this.text, this.x + (this.width - client.fontRenderer.getStringWidth(this.text)) / 2, this.y + (this.height - 8) / 2, this.enabled ? 0xFFE0E0E0 : 0xFFA0A0A0);
        }
    }

    // 0 disabled, 1 plain, 2 under the mouse.
    public int updateHover(boolean hovered) {
        return !this.enabled ? 0 : hovered ? 2 : 1;
    }

    // Drawn over the box, under the label; a plain button has nothing here.
    protected void drawLabel(GameClient client, int mouseX, int mouseY) {
    }

    public boolean isMouseOver(GameClient client, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void onPress(SoundHandler sounds) {
        sounds.playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0F));
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }
}
