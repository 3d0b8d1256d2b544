// Stand-in for the game engine's world: its name, time, chunks and the entities loaded in it.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.Map;

public class World {
    private final List<Entity> loadedEntities = new ArrayList<>();
    private final Map<Long, BlockPos> chunks = new HashMap<>();
    private long worldTime;
    public final Profiler profiler = new Profiler();
    public String name = "world";
    private final GameRules gameRules = new GameRules();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<>();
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

    public boolean setBlock(int x, int y, int z, Block block) {
        return this.setBlock(x, y, z, block, 0, 3);
    }

    // The flags say whom the engine notifies; the stand-in notifies no one.
    public boolean setBlock(int x, int y, int z, Block block, int meta, int flags) {
        List<Integer> key = List.of(x, y, z);
        this.blocks.put(key, block);
        this.metadata.put(key, meta);
        return true;
    }

    /** Air where nothing was placed. */
    public Block getBlock(int x, int y, int z) {
        return this.blocks.getOrDefault(List.of(x, y, z), Blocks.air);
    }

    public int getBlockMetadata(int x, int y, int z) {
        return this.metadata.getOrDefault(List.of(x, y, z), 0);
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
}
