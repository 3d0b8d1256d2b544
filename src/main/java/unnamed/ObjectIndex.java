package unnamed;

/** Objects registered under int ids, walked in the order of their ids. */
public interface ObjectIndex extends Iterable {
}
