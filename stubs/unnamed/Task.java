// Stand-in for the game engine's shader pass: its program.
package unnamed;

public class Task {
    private final ShaderManager gui = new ShaderManager();

    public ShaderManager getGui() {
        return this.gui;
    }
}
