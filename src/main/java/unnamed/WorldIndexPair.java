/*
 * Pairs a text component with an integer index, both fixed at construction, for use as an
 * IndexHolder.
 */
package unnamed;

public class WorldIndexPair implements IndexHolder {

	private final TextComponent world;
	private final int index;

	public WorldIndexPair(TextComponent world, int index) {
		this.world = world;
		this.index = index;
	}

	public TextComponent getWorld() {
		return this.world;
	}

	public int getIndex() {
		return this.index;
	}

}
