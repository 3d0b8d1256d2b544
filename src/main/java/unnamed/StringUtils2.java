package unnamed;

/**
 * The client's widget screen: the panels that the client opens (the module console, a module's
 * message panel) are widgets here, drawn and given the mouse and keys in their z-order. There is one,
 * made when the client starts.
 */
public class StringUtils2 extends WidgetContainer {
    private static StringUtils2 instance;

    public StringUtils2() {
        instance = this;
        this.setWidgets();
        this.setPinnedWidgets();
    }

    public static StringUtils2 getInstance() {
        return instance;
    }

    /** Whether one of the panels lies under the point, so that it takes a click there. */
    public boolean handleClick(int mouseX, int mouseY) {
        for (Object widget : this.getWidgets()) {
            if (((Widget) widget).contains(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the widgets, the topmost under the mouse last. */
    @Override
    public void mouseMoved(float mouseX, float mouseY) {
        this.notifyMouseMoved(mouseX, mouseY);
    }

    @Override
    protected void mouseClicked(float mouseX, float mouseY, int button) {
        this.handleMouseClick(mouseX, mouseY, button);
    }

    @Override
    public void mouseReleased(float mouseX, float mouseY, int button) {
        this.dispatchMouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void refreshLayout() {
        this.tickWidgets();
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        this.drawWidgets();
    }

    /** Each mouse event also reaches the widgets (a scroll panel reads the wheel). */
    @Override
    public void handleMouseEvent() {
        super.handleMouseEvent();
        this.onClose();
    }
}
