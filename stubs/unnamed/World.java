// Stand-in for the game engine's world: its name, time, chunks and the entities loaded in it, and the
// blocks, metadata, tile entities and light placed in it, kept in maps so that what was placed can be read back.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.Map;
import java.util.Random;

public class World implements BlockAccess {
    private final List<Entity> loadedEntities = new ArrayList<>();
    private final Map<Long, BlockPos> chunks = new HashMap<>();
    private long worldTime;
    public final Profiler profiler = new Profiler();
    public String name = "world";
    private final GameRules gameRules = new GameRules();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<>();
    private final Map<List<Object>, Integer> light = new HashMap<>();
    // A client's copy of a server's world.
    public boolean isRemote;
    // The name, place and arguments of each particle spawned, in order.
    public final List<Object[]> spawnedParticles = new ArrayList<>();

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public String getName() {
        return this.name;
    }

    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long worldTime) {
        this.worldTime = worldTime;
    }

    public List<Entity> getLoadedEntities() {
        return this.loadedEntities;
    }

    public EntityPlayer getPlayer(String name) {
        for (Entity entity : this.loadedEntities) {
            if (entity instanceof EntityPlayer && ((EntityPlayer) entity).getName().equals(name)) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    public EntityPlayer getPlayer(UUID id) {
        for (Entity entity : this.loadedEntities) {
            if (entity instanceof EntityPlayer && ((EntityPlayer) entity).getGameProfile().getId().equals(id)) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    // The chunk at chunk coordinates, the same object on each call.
    public BlockPos getChunk(int x, int z) {
        return this.chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), key -> new BlockPos(this, x, z));
    }

    // The chunk that holds the block column at x, z.
    public BlockPos getCellAt(int x, int z) {
        return this.getChunk(x >> 4, z >> 4);
    }

    public World getDimension() {
        return this;
    }

    // The stand-in world holds every chunk at once.
    public boolean isAreaLoaded(int x, int y, int z) {
        return true;
    }

    /** The loaded entities of a kind whose position lies in the box. */
    public <T> List<T> getEntitiesWithinAABB(Class<T> type, BoundingBox2 box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.loadedEntities) {
            if (type.isInstance(entity) && entity.posX >= box.minX && entity.posX <= box.maxX && entity.posY >= box.minY
                    && entity.posY <= box.maxY && entity.posZ >= box.minZ && entity.posZ <= box.maxZ) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean setBlock(int x, int y, int z, Block block) {
        return this.setBlock(x, y, z, block, 0, 3);
    }

    // The flags say whom the engine notifies; the stand-in notifies no one.
    public boolean setBlock(int x, int y, int z, Block block, int meta, int flags) {
        List<Integer> key = List.of(x, y, z);
        this.blocks.put(key, block);
        this.metadata.put(key, meta);
        this.tileEntities.remove(key);
        this.top = block.isAir() ? this.top : Math.max(this.top, y + 1);
        TileEntity tileEntity = block.createTileEntity(this, meta);
        if (tileEntity != null) {
            this.setTileEntity(x, y, z, tileEntity);
        }
        return true;
    }

    public void setTileEntity(int x, int y, int z, TileEntity tileEntity) {
        tileEntity.world = this;
        tileEntity.x = x;
        tileEntity.y = y;
        tileEntity.z = z;
        this.tileEntities.put(List.of(x, y, z), tileEntity);
    }

    /** Air where nothing was placed. */
    public Block getBlock(int x, int y, int z) {
        return this.blocks.getOrDefault(List.of(x, y, z), Blocks.air);
    }

    @Override
    public Block getBlockState(int x, int y, int z) {
        return this.getBlock(x, y, z);
    }

    public int getBlockMetadata(int x, int y, int z) {
        return this.metadata.getOrDefault(List.of(x, y, z), 0);
    }

    @Override
    public int sampleHeight(int x, int y, int z) {
        return this.getBlockMetadata(x, y, z);
    }

    @Override
    public TileEntity getTileEntity(int x, int y, int z) {
        return this.tileEntities.get(List.of(x, y, z));
    }

    /** The light of one kind at a place: the kind's own value where none was set. */
    public int getSavedLightValue(LightType type, int x, int y, int z) {
        return this.light.getOrDefault(List.of(type, x, y, z), type.lightValue);
    }

    public void setLightValue(LightType type, int x, int y, int z, int value) {
        this.light.put(List.of(type, x, y, z), value);
    }

    /** Sky light in bits 20 and up, block light (at least minBlockLight) in bits 4 to 7. */
    @Override
    public int getLightValue(int x, int y, int z, int minBlockLight) {
        int block = Math.max(this.getSavedLightValue(LightType.Block, x, y, z), minBlockLight);
        return this.getSavedLightValue(LightType.Sky, x, y, z) << 20 | block << 4;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getSize() {
        return 256;
    }

    // No block of the stand-in world gives redstone power.
    @Override
    public int computeIndex(int x, int y, int z, int side) {
        return 0;
    }

    @Override
    public BaseBiome lookupEntry(int x, int z) {
        return this.brightness.getBiome(x, z);
    }

    @Override
    public boolean isInside(int x, int y, int z) {
        return this.getBlock(x, y, z).getMaterial() == Material.AIR;
    }

    // The stand-in world is lit fully.
    public float getLightBrightness(int x, int y, int z) {
        return 1.0F;
    }

    public void spawnParticle(String name, double x, double y, double z, double a, double b, double c) {
        this.spawnedParticles.add(new Object[] {name, x, y, z, a, b, c});
    }

    // A path for the entity to the block; the stand-in world has nothing in the way, so it goes straight there.
    public PathIterator findPath(Entity entity, int x, int y, int z, float range, boolean openDoors, boolean closedDoors, boolean water, boolean canSwim) {
        return new PathIterator(new GridPoint[] {new GridPoint(x, y, z)});
    }

    public PathIterator findPath(Entity entity, Entity3 target, float range, boolean openDoors, boolean closedDoors, boolean water, boolean canSwim) {
        return this.findPath(entity, MathHelper.floor(target.posX), MathHelper.floor(target.posY), MathHelper.floor(target.posZ), range, openDoors, closedDoors, water, canSwim);
    }

    // The world's seed and random, and its biome source (its provider's; the biome cache reads it as brightness).
    public long seed;
    public final Random rand = new Random();
    public TerrainSource brightness = new TerrainSource(this);
    // One above the highest block placed.
    private int top;

    public long getSeed() {
        return this.seed;
    }

    public boolean isAirBlock(int x, int y, int z) {
        return this.getBlock(x, y, z).isAir();
    }

    /** One above the column's highest block that is not air; 0 for an empty column. */
    public int getHeightValue(int x, int z) {
        for (int y = this.top - 1; y >= 0; y--) {
            if (!this.isAirBlock(x, y, z)) {
                return y + 1;
            }
        }
        return 0;
    }

    public int getHeight() {
        return 256;
    }

    public void spawnEntityInWorld(Entity entity) {
        entity.worldObj = this;
        entity.chunkX = MathHelper.floor(entity.posX / 16.0);
        entity.chunkZ = MathHelper.floor(entity.posZ / 16.0);
        this.loadedEntities.add(entity);
    }

    /** Whether a creature can stand on the block: a full cube. */
    public static boolean canSpawnOn(World world, int x, int y, int z) {
        return world.getBlock(x, y, z).isOpaqueCube();
    }
}
