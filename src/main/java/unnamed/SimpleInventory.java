/*
 * Passes arguments to ItemContainer; the shorter constructor gives false for the flag.
 */
package unnamed;

public class SimpleInventory extends ItemContainer {

	public SimpleInventory(String s, int i) {
		super(s, false, i);
	}

	public SimpleInventory(String s, boolean flag, int i) {
		super(s, flag, i);
	}
}
