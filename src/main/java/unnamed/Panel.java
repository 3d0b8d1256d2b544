package unnamed;

import org.lwjgl.input.Mouse;

/**
 * A widget that the mouse drags: a press starts the drag, and each frame it follows the mouse
 * until the button goes up.
 */
public abstract class Panel extends Widget {
    private boolean dragging;
    private float grabX;
    private float grabY;

    protected void startDrag(float mouseX, float mouseY) {
        this.dragging = true;
        this.grabX = mouseX - this.x;
        this.grabY = mouseY - this.y;
    }

    protected void updateMouse(float mouseX, float mouseY) {
        if (this.dragging && !Mouse.isButtonDown(0)) {
            this.dragging = false;
        }
        if (this.dragging) {
            this.setBounds(mouseX - this.grabX, mouseY - this.grabY, this.width, this.height);
        }
    }
}
