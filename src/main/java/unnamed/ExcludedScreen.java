package unnamed;

/**
 * A screen that does not blur the world behind it.
 */
public interface ExcludedScreen {
}
