// Stand-in for the game engine's screen that edits a sign's text.
package unnamed;

public class SignEditScreen extends Screen {
    public final SignTile sign;

    public SignEditScreen(SignTile sign) {
        this.sign = sign;
    }
}
