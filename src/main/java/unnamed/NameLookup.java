/*
 * Declares a single lookup that maps an integer id to a name.
 */
package unnamed;

public interface NameLookup {
	String nameFor(int id);
}
