/*
 * A biome source that answers every biome query with one biome and every float query with one fill
 * value, whatever the coordinates.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class FixedBiomeSource extends TerrainSource {
	private BaseBiome biome;
	private float fillValue;

	public FixedBiomeSource(BaseBiome biome, float fillValue) {
		this.biome = biome;
		this.fillValue = fillValue;
	}

	@Override
	public BaseBiome getBiome(int i, int i1) {
		return this.biome;
	}

	@Override
	public BaseBiome[] getBiomes(BaseBiome[] is, int i, int i1, int i2, int i3) {
		// Reuses the given array if it has at least i2 × i3 slots, else allocates one. Only the
		// first i2 × i3 slots are filled; e.g. 4 × 4 into a 20-slot array fills 16 and leaves 4 as
		// they were.
		if (is == null || is.length < i2 * i3) {
			is = new BaseBiome[i2 * i3];
		}

		Arrays.fill(is, 0, i2 * i3, this.biome);
		return is;
	}

	@Override
	public float[] getFloats(float[] fs, int i, int i1, int i2, int i3) {
		if (fs == null || fs.length < i2 * i3) {
			fs = new float[i2 * i3];
		}

		Arrays.fill(fs, 0, i2 * i3, this.fillValue);
		return fs;
	}

	@Override
	public BaseBiome[] getBiomeData(BaseBiome[] is, int i, int i1, int i2, int i3) {
		if (is == null || is.length < i2 * i3) {
			is = new BaseBiome[i2 * i3];
		}

		Arrays.fill(is, 0, i2 * i3, this.biome);
		return is;
	}

	@Override
	public BaseBiome[] getBiomes(BaseBiome[] is, int i, int i1, int i2, int i3, boolean z) {
		// The boolean is ignored; the result is the same as getBiomeData.
		return this.getBiomeData(is, i, i1, i2, i3);
	}

	@Override
	public BlockPos3 findStartPosition(int i, int i1, int i2, List list, Random random) {
		// Only when the list holds the biome, it picks x and z each within i2 of (i, i1),
		// inclusive, with y 0. For i2 = 8, nextInt(17) gives an offset from -8 to 8. Otherwise it
		// returns null.
		return list.contains(this.biome) 
				? new BlockPos3(i - i2 + random.nextInt(i2 * 2 + 1), 0, i1 - i2 + random.nextInt(i2 * 2 + 1)) : null;
	}

	@Override
	public boolean isAllowed(int i, int i1, int i2, List list) {
		// Allowed exactly when the list contains the single biome.
		return list.contains(this.biome);
	}
}
