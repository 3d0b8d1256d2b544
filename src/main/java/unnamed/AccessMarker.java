package unnamed;

/**
 * Marks the constructors that the message bus's own classes call on each other; never made.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}
