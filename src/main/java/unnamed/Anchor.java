package unnamed;

/**
 * The point of the screen that a HUD widget is placed from.
 */
public enum Anchor {
    LEFT_TOP,
    LEFT_MIDDLE,
    LEFT_BOTTOM,
    MIDDLE_TOP,
    MIDDLE_MIDDLE,
    MIDDLE_BOTTOM_LEFT,
    MIDDLE_BOTTOM_RIGHT,
    RIGHT_TOP,
    RIGHT_MIDDLE,
    RIGHT_BOTTOM
}
