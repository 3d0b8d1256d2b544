package unnamed;

/** A handle on the game's instance (GameInstanceHolder). */
public interface Handle {
}
