package unnamed;

/**
 * A one-line box in the client's settings lists that shows a text, such as a key bind's key name;
 * a click on it is reported to the element that holds it.
 */
public class GuiTextField extends ButtonBase {
    private final FontRenderer fontRenderer;
    private final String placeholder;
    public String text;
    private final int color;

    public GuiTextField(FontRenderer fontRenderer, String placeholder, String text, int x, int y, int width, int height, int color, float scale) {
        super(scale);
        this.fontRenderer = fontRenderer;
        this.placeholder = placeholder;
        this.text = text;
        this.color = color;
        this.setBounds(x, y, width, height);
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        DrawingHelper.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, this.isMouseOver(mouseX, mouseY) ? 0x6F000000 : 0x4F000000);
        String shown = this.text.isEmpty() && this.placeholder != null ? this.placeholder : this.text;
        this.fontRenderer.drawString(shown, this.x + (this.width - this.fontRenderer.getStringWidth(shown)) / 2, this.y + (this.height - 8) / 2, this.color);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
    }

    /** Whether the click fell in the box. */
    public boolean mouseClicked(int mouseX, int mouseY) {
        return this.isMouseOver(mouseX, mouseY);
    }
}
