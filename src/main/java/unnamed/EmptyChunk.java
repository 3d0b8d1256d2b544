/*
 * A chunk at fixed x and z that holds nothing. Block reads give air with meta 0, light and power
 * read 0, and tile-entity lookups give null. Writes, entity calls, ticks and load or unload calls
 * do nothing. The answers that are not empty are fixed: a max height of 255, client side, every
 * chunk loaded, and a random seeded from the position.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EmptyChunk extends BlockPos {
	public EmptyChunk(World world, int x, int z) {
		super(world, x, z);
	}

	@Override
	public boolean isOrigin(int x, int z) {
		// Compares only against the x and z fields the superclass holds, so only this chunk's own
		// coordinates match.
		return x == this.x && z == this.z;
	}

	@Override
	public int getBlockLight(int x, int z) {
		return 0;
	}

	@Override
	public void updateEntities() {
	}

	@Override
	public void tickWeather() {
	}
	@Override
	public Block getBiomeAt(int x, int y, int z) {
		return Blocks.air;
	}

	@Override
	public int getMaxHeight(int x, int y, int z) {
		return 255;
	}

	@Override
	public boolean setBlock(int x, int y, int z, Block block, int meta) {
		// Reports success although nothing is stored, so a later read still gives air.
		return true;
	}

	@Override
	public int getBlockMeta(int x, int y, int z) {
		return 0;
	}

	@Override
	public boolean canSeeSky(int x, int y, int z, int value) {
		return false;
	}

	@Override
	public int getLightFor(LightType type, int x, int y, int z) {
		return 0;
	}

	@Override
	public void setLightFor(LightType type, int x, int y, int z, int value) {
	}

	@Override
	public int getPower(int x, int y, int z, int direction) {
		return 0;
	}

	@Override
	public void addEntity(Entity3 entity) {
	}

	@Override
	public void removeEntity(Entity3 entity) {
	}

	@Override
	public void addEntity(Entity3 entity, int index) {
	}

	@Override
	public boolean isReplaceable(int x, int y, int z) {
		return false;
	}

	@Override
	public TileEntity getTileEntity(int x, int y, int z) {
		return null;
	}

	@Override
	public void addTileEntity(TileEntity tileEntity) {
	}

	@Override
	public void setTileEntity(int x, int y, int z, TileEntity tileEntity) {
	}

	@Override
	public void scheduleUpdate(int x, int y, int z) {
	}

	@Override
	public void flushTileEntities() {
	}

	@Override
	public void onChunkLoad() {
	}

	@Override
	public void onChunkUnload() {
	}

	@Override
	public void getEntitiesWithinAABBForEntity(Entity3 entity, BoundingBox2 aabb, List entities, EntityPredicate selector) {
	}

	@Override
	public void getEntitiesOfTypeWithinAABB(Class entityClass, BoundingBox2 aabb, List entities, EntityPredicate selector) {
	}

	@Override
	public boolean setAllowSpawning(boolean allowSpawning) {
		return false;
	}

	@Override
	public Random createRandom(long seed) {
		// Adds the world seed and the position terms, then XORs the sum with seed, since + binds
		// tighter than ^. The int products wrap before they are widened to long. For x = 1, z = 2:
		// 4987142 + 5947611 + 17571484 + 779422 = 29285659 is added to the world seed.
		return new Random(this.dimension.getSeed() + (long)(this.x * this.x * 4987142) + (long)(this.x * 5947611) + (long)(this.z * this.z) * 4392871L + (long)(this.z * 389711) ^ seed);
	}

	@Override
	public boolean isClientSide() {
		return true;
	}

	@Override
	public boolean isChunkLoaded(int p1, int p2) {
		return true;
	}
}
