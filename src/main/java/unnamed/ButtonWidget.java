package unnamed;

/**
 * A button of the HUD editor that acts on a HUD widget: shown for the widgets it is visible for,
 * it does its action on a click.
 */
public abstract class ButtonWidget {
    protected final int id;
    protected final float scale;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;

    public ButtonWidget(int id, float scale, int x, int y, int width, int height) {
        this.id = id;
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract boolean isVisible(ScalableWidget widget);

    public abstract void onClick(ScalableWidget widget);
}
