// Stand-in for the game engine's chat visibility option.
package unnamed;

public enum ChatVisibility {
    FULL,
    SYSTEM,
    HIDDEN
}
