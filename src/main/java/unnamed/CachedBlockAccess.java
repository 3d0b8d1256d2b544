/*
 * Wraps a world's block and light lookups with two flat caches covering a 20x20x20 box that starts
 * at the region's start corner minus the margin. Caching stays off until clearCache takes arrays
 * from shared static pools and marks every entry empty. releaseCache hands the arrays back and
 * turns caching off again. Positions outside the box, and any call made while caching is off, go
 * straight to the world.
 */
package unnamed;

import java.util.Arrays;

public class CachedBlockAccess extends RegionBlockAccess {

	private BlockAccess worldSource;
	private CachePos cacheArea;
	private int[] lightCache;
	private Block[] blockStateCache;
	private static ObjectPool intArrayPool = new ObjectPool(int.class, 16);
	private static ObjectPool blockStatePool = new ObjectPool(Block.class, 16);
	/**
	 * Equals the box volume, 20 * 20 * 20 = 8000, which getCacheIndex relies on.
	 */
	private static final int CACHE_SIZE = 8000;

	public CachedBlockAccess(World world, int startX, int startY, int startZ, int endX, int endY, int endZ, int margin) {
		super(world, startX, startY, startZ, endX, endY, endZ, margin);
		worldSource = world;
		cacheArea = new CachePos(startX - margin, startY - margin, startZ - margin);
	}

	private int computeLight(int x, int y, int z, int light) {
		int lightValue = worldSource.getLightValue(x, y, z, light);
		// The air check goes through getBlockState, so it is served from the block cache when that
		// cache is active.
		if (PackSources.isEnabled() && !getBlockState(x, y, z).isAir()) lightValue = SmoothLighting.smoothLight(x, y, z, lightValue);
		return lightValue;
	}

	@Override
	public int getLightValue(int x, int y, int z, int light) {
		if (lightCache == null) {
			return computeLight(x, y, z, light);
		} else {
			int index = getCacheIndex(x, y, z);
			if (index >= 0 && index < lightCache.length) {
				int cached = lightCache[index];
				// -1 marks an entry not computed since clearCache; entries are keyed by position
				// alone.
				if (cached == -1) {
					cached = computeLight(x, y, z, light);
					lightCache[index] = cached;
				}
				return cached;
			} else return computeLight(x, y, z, light);
		}
	}

	@Override
	public Block getBlockState(int x, int y, int z) {
		if (blockStateCache == null) {
			return worldSource.getBlockState(x, y, z);
		} else {
			int index = getCacheIndex(x, y, z);
			if (index < blockStateCache.length && index >= 0) {
				Block block = blockStateCache[index];
				// null marks a block not yet fetched since clearCache.
				if (block == null) {
					block = worldSource.getBlockState(x, y, z);
					blockStateCache[index] = block;
				}
				return block;
			} else {
				return worldSource.getBlockState(x, y, z);
			}
		}
	}

	// index into a 20x20x20 region starting at cacheArea, or -1 when outside
	private int getCacheIndex(int x, int y, int z) {
		int dx = x - cacheArea.getX();
		int dy = y - cacheArea.getY();
		int dz = z - cacheArea.getZ();
		// y varies fastest: the offset (1, 2, 3) gives 1 * 400 + 3 * 20 + 2 = 462.
		if (dx >= 0 && dy >= 0 && dz >= 0 && dx < 20 && dy < 20 && dz < 20) return dx * 400 + dz * 20 + dy;
		else return -1;
	}

	public void clearCache() {
		if (lightCache == null) {
			lightCache = (int[]) intArrayPool.acquire(CACHE_SIZE);
		}

		Arrays.fill(lightCache, -1);
		if (blockStateCache == null) {
			blockStateCache = (Block[]) blockStatePool.acquire(CACHE_SIZE);
		}

		Arrays.fill(blockStateCache, (Object) null);
	}

	public void releaseCache() {
		intArrayPool.release(lightCache);
		lightCache = null;
		blockStatePool.release(blockStateCache);
		blockStateCache = null;
	}
}
