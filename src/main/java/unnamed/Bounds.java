package unnamed;

/**
 * The side of the screen that an anchor lies on.
 */
public enum Bounds {
    LEFT,
    MIDDLE,
    RIGHT
}
