// Stand-in for the game engine's options that a button shows, with the key of the option's name.
package unnamed;

public enum GameOption {
    FORCE_UNICODE_FONT("options.forceUnicodeFont");

    public final String key;

    GameOption(String key) {
        this.key = key;
    }
}
