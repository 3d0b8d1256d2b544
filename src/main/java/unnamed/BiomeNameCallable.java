/*
 * When called, returns as text the biome name for the stored id; a null name becomes "null".
 */
package unnamed;

import java.util.concurrent.Callable;

final class BiomeNameCallable implements Callable {
	final int value;

	BiomeNameCallable(int value) {
		this.value = value;
	}

	public String toText() {
		return String.valueOf(BaseBiome.getNameById(value));
	}

	@Override
	public Object call() {
		return this.toText();
	}
}
