// Stand-in for the game engine's chunk (the name the client's map grid uses for it): its place, its
// world, whether it is loaded and whether it changed since it was last drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BlockPos {
    // Set when a chunk render read light from a lit chunk; the stand-in's chunks keep no light, so no one sets it.
    public static boolean renderedLayer;

    public final World dimension;
    public final int x;
    public final int z;
    public boolean active;
    public boolean dirty;

    public BlockPos(World world, int x, int z) {
        this.dimension = world;
        this.x = x;
        this.z = z;
    }

    // The chunk's blocks, light and tile entities are its world's, at the chunk's own coordinates (0 to 15 across).
    public final List<Entity3> entities = new ArrayList<>();
    public boolean allowSpawning;

    public boolean isOrigin(int x, int z) {
        return x == this.x && z == this.z;
    }

    /** The height of a column of the chunk. */
    public int getBlockLight(int x, int z) {
        return this.dimension.getHeightValue(this.x * 16 + x, this.z * 16 + z);
    }

    /** The top of the chunk's highest part that holds blocks. */
    public int getHeight() {
        int top = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                top = Math.max(top, this.getBlockLight(x, z));
            }
        }
        return top + 15 & ~15;
    }

    public void updateEntities() {
    }

    public void tickWeather() {
    }

    public Block getBiomeAt(int x, int y, int z) {
        return this.dimension.getBlock(this.x * 16 + x, y, this.z * 16 + z);
    }

    public int getMaxHeight(int x, int y, int z) {
        return this.getBiomeAt(x, y, z).isOpaqueCube() ? 255 : 0;
    }

    public boolean setBlock(int x, int y, int z, Block block, int meta) {
        return this.dimension.setBlock(this.x * 16 + x, y, this.z * 16 + z, block, meta, 3);
    }

    public int getBlockMeta(int x, int y, int z) {
        return this.dimension.getBlockMetadata(this.x * 16 + x, y, this.z * 16 + z);
    }

    /** Whether the place is at or above its column's height. */
    public boolean canSeeSky(int x, int y, int z, int value) {
        return y >= this.getBlockLight(x, z);
    }

    public int getLightFor(LightType type, int x, int y, int z) {
        return this.dimension.getSavedLightValue(type, this.x * 16 + x, y, this.z * 16 + z);
    }

    public void setLightFor(LightType type, int x, int y, int z, int value) {
        this.dimension.setLightValue(type, this.x * 16 + x, y, this.z * 16 + z, value);
    }

    /** The redstone power that reaches the place from a side; the stand-in world has none. */
    public int getPower(int x, int y, int z, int direction) {
        return 0;
    }

    public void addEntity(Entity3 entity) {
        this.entities.add(entity);
    }

    public void removeEntity(Entity3 entity) {
        this.entities.remove(entity);
    }

    public void addEntity(Entity3 entity, int index) {
        this.entities.add(entity);
    }

    public boolean isReplaceable(int x, int y, int z) {
        return this.getBiomeAt(x, y, z).isAir();
    }

    public TileEntity getTileEntity(int x, int y, int z) {
        return this.dimension.getTileEntity(this.x * 16 + x, y, this.z * 16 + z);
    }

    public void addTileEntity(TileEntity tileEntity) {
        this.dimension.setTileEntity(tileEntity.x, tileEntity.y, tileEntity.z, tileEntity);
    }

    public void setTileEntity(int x, int y, int z, TileEntity tileEntity) {
        this.dimension.setTileEntity(this.x * 16 + x, y, this.z * 16 + z, tileEntity);
    }

    public void scheduleUpdate(int x, int y, int z) {
    }

    public void flushTileEntities() {
    }

    public void onChunkLoad() {
        this.active = true;
    }

    public void onChunkUnload() {
        this.active = false;
    }

    public void getEntitiesWithinAABBForEntity(Entity3 except, BoundingBox2 box, List entities, EntityPredicate selector) {
        for (Entity3 entity : this.entities) {
            if (entity != except && entity.boundingBox.intersects(box) && (selector == null || selector.test(entity))) {
                entities.add(entity);
            }
        }
    }

    public void getEntitiesOfTypeWithinAABB(Class type, BoundingBox2 box, List entities, EntityPredicate selector) {
        for (Entity3 entity : this.entities) {
            if (type.isInstance(entity) && entity.boundingBox.intersects(box) && (selector == null || selector.test(entity))) {
                entities.add(entity);
            }
        }
    }

    public boolean setAllowSpawning(boolean allowSpawning) {
        this.allowSpawning = allowSpawning;
        return true;
    }

    /** A random for the chunk's own features, from the world's seed, the chunk's place and the seed. */
    public Random createRandom(long seed) {
        return new Random(this.dimension.getSeed() ^ ((long) this.x << 32 | this.z & 0xFFFFFFFFL) ^ seed);
    }

    // Whether the chunk stands for no chunk (a client's empty one).
    public boolean isClientSide() {
        return false;
    }

    public boolean isChunkLoaded(int minY, int maxY) {
        return this.active;
    }
}
