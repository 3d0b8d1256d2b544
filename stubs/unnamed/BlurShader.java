// Stand-in for the game engine's screen shader slot, which the client's screens load to blur the
// world behind them: whether the shader is loaded, and its passes. Nothing is drawn through it.
package unnamed;

public class BlurShader {
    private final TaskList taskList = new TaskList();
    private boolean visible;

    // Loads the shader when the game has none.
    public void tick() {
        this.visible = true;
    }

    public void close() {
        this.visible = false;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public TaskList getTaskList() {
        return this.taskList;
    }
}
