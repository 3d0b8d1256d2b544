package unnamed;

/**
 * An element of the client's settings lists and panels: a toggle, a slider, a key bind, a list
 * button. Its box is in the list's coordinates, which the screen draws scaled by {@code scale}, so
 * the mouse (in the screen's coordinates) is tested against the box times the scale; {@code scrollY}
 * is how far the list that holds it is scrolled.
 */
public abstract class ButtonBase {
    public int x;
    public int y;
    public int width;
    public int height;
    public int scrollY;
    protected float scale;

    public ButtonBase(float scale) {
        this.scale = scale;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void draw(int mouseX, int mouseY, float partialTicks);

    public abstract void mouseClicked(int mouseX, int mouseY, int button);

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX > this.x * this.scale && mouseX < (this.x + this.width) * this.scale
                && mouseY > (this.y + this.scrollY) * this.scale && mouseY < (this.y + this.scrollY + this.height) * this.scale;
    }

    /** The mouse wheel turned by the given amount over the element; most elements ignore it. */
    public void applyWheel(int wheel) {
    }
}
