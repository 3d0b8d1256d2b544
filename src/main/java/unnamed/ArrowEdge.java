package unnamed;

/**
 * The screen edge that a tracer marker lies beyond.
 */
public enum ArrowEdge {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
