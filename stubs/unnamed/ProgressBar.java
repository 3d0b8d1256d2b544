// Stand-in for the game engine's shader uniform: it keeps the value that it was set to.
package unnamed;

public class ProgressBar {
    public float value;

    public void setValue(float value) {
        this.value = value;
    }
}
