package unnamed;

/**
 * A chat line's component with its index.
 */
public interface IndexHolder {
}
