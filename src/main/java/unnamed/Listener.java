package unnamed;

/**
 * The root of the client's listener interfaces.
 */
public interface Listener {
}
