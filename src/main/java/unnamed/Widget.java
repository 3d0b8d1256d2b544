/*
 * Base for rectangular controls that stores a float position and size and offers a hit test. Its
 * input hooks do nothing or return false by default, and subclasses must define onPress. Each
 * instance takes the GameClient and Game singletons when it is built.
 */
package unnamed;

public abstract class Widget {
    protected float x;
    protected float y;
    protected float width;
    protected float height;
    protected final GameClient client = GameClient.getInstance();
	protected final Game game = Game.getInstance();

    public void tick() {
    }

    public boolean contains(float mouseX, float mouseY) {
        // The comparisons are strict, so a point on an edge is outside: with x=10 and width=20,
        // only mouseX strictly between 10 and 30 hits.
        return mouseX > this.x && mouseX < this.x + this.width && mouseY > this.y && mouseY < this.y + this.height;
    }

    public boolean mouseClicked(float mouseX, float mouseY, boolean mousePressed) {
        // onPress runs on every click, inside or not, so subclasses must do their own hit test;
        // the return value only reports whether the point was inside.
        this.onPress(mouseX, mouseY, mousePressed);
        return this.contains(mouseX, mouseY);
    }

    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean mousePressed) {
        return false;
    }

    public boolean mouseDragged(float mouseX, float mouseY, int button, boolean mousePressed) {
        return false;
    }

    protected boolean mouseScrolled(float mouseX, float mouseY, int scroll) {
        return false;
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeightValue() {
        return this.height;
    }

    public void initialize() {
    }

    protected abstract void onPress(float mouseX, float mouseY, boolean mousePressed);

    public void onClose() {
    }

    public void charTyped(char character, int mods) {
    }
}
