package unnamed;

/**
 * The four swings of the floss emote's arms, in the order that they follow one another.
 */
public enum SwingDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_BACK,
    RIGHT_TO_LEFT,
    LEFT_TO_BACK
}
