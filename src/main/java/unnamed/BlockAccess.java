/*
 * Declares lookups keyed by integer coordinates that return heights, blocks, tile entities, light
 * values, indexes and biome entries, along with readiness, size and bounds queries.
 */
package unnamed;

/**
 * Access to world blocks.
 */
public interface BlockAccess {

	public int sampleHeight(int x, int z, int sy);

	public Block getBlockState(int x, int y, int z);

	public TileEntity getTileEntity(int gx, int gy, int gz);

	public boolean isReady();

	public int getSize();

	public int getLightValue(int mx, int my, int mz, int ms);
	
	public int computeIndex(int x, int y, int z, int side);

	public BaseBiome lookupEntry(int x, int z);

	public boolean isInside(int x, int y, int z);

}
