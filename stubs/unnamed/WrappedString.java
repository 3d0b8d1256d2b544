// Stand-in for the game engine's chat text, as a statistic's shown name.
package unnamed;

public class WrappedString {
    private final String text;

    public WrappedString(String text) {
        this.text = text;
    }

    public String getName() {
        return this.text;
    }
}
