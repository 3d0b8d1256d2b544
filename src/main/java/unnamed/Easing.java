package unnamed;

/**
 * The easings of a tween; LINEAR moves at an even pace.
 */
public enum Easing implements OffsetSpec {
    LINEAR
}
