// Stand-in for the game engine's world: its name, time, chunks and the entities loaded in it, and the
// blocks, metadata, tile entities and light placed in it, kept in maps so that what was placed can be read back.
// Its tick runs the block updates that fell due and ticks the tile entities; the blocks' notices of a change
// reach the blocks beside it; redstone power is what the blocks say they give; block events, effects and
// sounds are kept.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.Map;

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
    public long seed;
    private final WorldInfo worldInfo = new WorldInfo();
    // The name, place and arguments of each particle spawned, in order.
    public final List<Object[]> spawnedParticles = new ArrayList<>();
    // The sounds played in the world: name, place, volume and pitch.
    public final List<Object[]> playedSounds = new ArrayList<>();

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

    public long getSeed() {
        return this.seed;
    }

    public WorldInfo getWorldInfo() {
        return this.worldInfo;
    }

    /** The highest block of the column that is not air; air for an empty column. */
    public Block getTopBlock(int x, int z) {
        for (int y = this.getSize() - 1; y > 0; y--) {
            if (!this.getBlock(x, y, z).isAir()) {
                return this.getBlock(x, y, z);
            }
        }
        return this.getBlock(x, 0, z);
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
        if (block instanceof TileEntityBlock) {
            this.setTileEntity(x, y, z, ((TileEntityBlock) block).createTileEntity(this, meta));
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

    /** The power that the block at a place gives through the block on its side. */
    @Override
    public int computeIndex(int x, int y, int z, int side) {
        return this.getBlock(x, y, z).getInputStrength(this, x, y, z, side);
    }

    // The biome of a column, from the world's biome source.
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

    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean delayed) {
        this.playedSounds.add(new Object[] {name, x, y, z, volume, pitch});
    }

    /**
     * A path for the entity to the block: the stand-in's mobs pass a block at a time, on its six sides, through
     * places where neither the block nor the one above is solid, within the range of where they stand. The
     * open set gives the cheapest place first; where the block cannot be reached, the path leads to the
     * place reached that is nearest to it.
     */
    public PathIterator findPath(Entity entity, int x, int y, int z, float range, boolean openDoors, boolean closedDoors, boolean water, boolean canSwim) {
        GridPoint start = new GridPoint(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ));
        GridPoint goal = new GridPoint(x, y, z);
        Map<GridPoint, GridPoint> seen = new HashMap<>(Map.of(start, start));
        FloatPriorityQueue open = new FloatPriorityQueue();
        start.hCost = start.fCost = start.distanceTo(goal);
        GridPoint nearest = open.insert(start);
        while (!open.isEmpty() && !nearest.equals(goal)) {
            GridPoint point = open.pop();
            point.visited = true;
            nearest = point.hCost < nearest.hCost ? point : nearest;
            for (int[] side : SIDES) {
                GridPoint next = seen.computeIfAbsent(new GridPoint(point.x + side[0], point.y + side[1], point.z + side[2]), key -> key);
                if (next.visited || next.distanceTo(start) > range || this.isSolidAt(next.x, next.y, next.z) || this.isSolidAt(next.x, next.y + 1, next.z)
                        || next.hasParentIndex() && next.gCost <= point.gCost + 1) {
                    continue;
                }
                next.parent = point;
                next.gCost = point.gCost + 1;
                next.hCost = next.distanceTo(goal);
                if (next.hasParentIndex()) {
                    open.changeKey(next, next.gCost + next.hCost);
                } else {
                    next.fCost = next.gCost + next.hCost;
                    open.insert(next);
                }
            }
        }
        List<GridPoint> points = new ArrayList<>();
        for (GridPoint point = nearest; point != null; point = point.parent) {
            points.add(0, point);
        }
        return new PathIterator(points.toArray(new GridPoint[0]));
    }

    public PathIterator findPath(Entity entity, Entity3 target, float range, boolean openDoors, boolean closedDoors, boolean water, boolean canSwim) {
        return this.findPath(entity, MathHelper.floor(target.posX), MathHelper.floor(target.posY), MathHelper.floor(target.posZ), range, openDoors, closedDoors, water, canSwim);
    }

    public final Random rand = new Random();
    public final Random random = this.rand;
    private final BaseBiome biome = new BaseBiome();
    // The world's dimension: the overworld's provider unless the game gives it another.
    public WorldProvider provider = new OverworldBiome();
    // The world's biome source (its provider's; the biome cache reads it as brightness): one biome by default.
    public TerrainSource brightness = new FixedBiomeSource(this.biome, 0.5F);
    // One above the highest block placed.
    private int top;
    // Each scheduled block update: x, y, z, the block and the time it falls due.
    private final List<Object[]> scheduledUpdates = new ArrayList<>();
    // Each block event (x, y, z, block, id, parameter), effect (id, x, y, z, data) and sound played at an
    // entity (entity, name, volume, pitch), in order.
    public final List<Object[]> blockEvents = new ArrayList<>();
    public final List<Object[]> effects = new ArrayList<>();
    public final List<Object[]> sounds = new ArrayList<>();
    // The six sides: the offset of the block beside a place on each, and the side's number.
    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /** The world's tick: time moves on, the block updates due run, each tile entity ticks and each entity meets the block it stands in. */
    public void tick() {
        this.worldTime++;
        List<Object[]> due = new ArrayList<>();
        this.scheduledUpdates.removeIf(update -> (Long) update[4] <= this.worldTime && due.add(update));
        for (Object[] update : due) {
            int x = (Integer) update[0];
            int y = (Integer) update[1];
            int z = (Integer) update[2];
            if (this.getBlock(x, y, z) == update[3]) {
                ((Block) update[3]).updateTick(this, x, y, z, this.rand);
            }
        }
        for (TileEntity tileEntity : new ArrayList<>(this.tileEntities.values())) {
            tileEntity.update();
        }
        // The game ticks its players itself.
        for (Entity entity : new ArrayList<>(this.loadedEntities)) {
            if (!(entity instanceof EntityPlayer)) {
                entity.onUpdate();
            }
            int x = MathHelper.floor(entity.posX), y = MathHelper.floor(entity.posY), z = MathHelper.floor(entity.posZ);
            if (entity instanceof Entity3 && !entity.isDead) {
                this.getBlock(x, y, z).onNeighborBlockChange(this, x, y, z, (Entity3) entity);
            }
        }
        this.loadedEntities.removeIf(entity -> entity.isDead && !(entity instanceof EntityPlayer));
    }

    public void scheduleBlockUpdate(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay, 0);
    }

    // The priority orders updates due in the same tick in the engine; the stand-in runs them in the order made.
    public void scheduleBlockUpdate(int x, int y, int z, Block block, int delay, int priority) {
        if (!this.isBlockPending(x, y, z, block)) {
            this.scheduledUpdates.add(new Object[] {x, y, z, block, this.worldTime + delay});
        }
    }

    public boolean isBlockPending(int x, int y, int z, Block block) {
        for (Object[] update : this.scheduledUpdates) {
            if (update[0].equals(x) && update[1].equals(y) && update[2].equals(z) && update[3] == block) {
                return true;
            }
        }
        return false;
    }

    public void setBlockMetadata(int x, int y, int z, int meta, int flags) {
        this.metadata.put(List.of(x, y, z), meta);
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int meta, int flags) {
        this.setBlockMetadata(x, y, z, meta, flags);
    }

    public boolean setBlockToAir(int x, int y, int z) {
        return this.setBlock(x, y, z, Blocks.air);
    }

    public boolean isAirBlock(int x, int y, int z) {
        return this.getBlock(x, y, z).isAir();
    }

    public Block getBlockAt(int x, int y, int z) {
        return this.getBlock(x, y, z);
    }

    public boolean isSolidAt(int x, int y, int z) {
        return this.getBlock(x, y, z).getMaterial().isSolid();
    }

    /** Whether the block at a place has a solid top that things stand on. */
    public static boolean isTopSolid(World world, int x, int y, int z) {
        return world.getBlock(x, y, z).isOpaqueCube();
    }

    /** The light at a place: the brighter of sky and block light. */
    public int getLightLevel(int x, int y, int z) {
        return Math.max(this.getSavedLightValue(LightType.Sky, x, y, z), this.getSavedLightValue(LightType.Block, x, y, z));
    }

    /** Tells the block at a place that a block beside it changed. */
    public void notifyBlockOfNeighborChange(int x, int y, int z, Block neighbor) {
        this.getBlock(x, y, z).onNeighborBlockChange(this, x, y, z, neighbor);
    }

    public void notifyNeighbor(int x, int y, int z, Block neighbor) {
        this.notifyBlockOfNeighborChange(x, y, z, neighbor);
    }

    public void notifyBlockOfChange(int x, int y, int z, Block neighbor) {
        this.notifyBlockOfNeighborChange(x, y, z, neighbor);
    }

    /** Tells the blocks on the six sides of a place, but the one on the side given, that it changed. */
    public void sendSignal(int x, int y, int z, Block block, int exceptSide) {
        for (int side = 0; side < 6; side++) {
            if (side != exceptSide) {
                this.notifyBlockOfNeighborChange(x + SIDES[side][0], y + SIDES[side][1], z + SIDES[side][2], block);
            }
        }
    }

    public void notifyBlockChange(int x, int y, int z, Block block) {
        this.sendSignal(x, y, z, block, -1);
    }

    // Nothing is drawn or saved by the stand-in world.
    public void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
    }

    public void markBlockDirty(int x, int y, int z, Block block) {
    }

    /** The power that the block at a place gives on a side. */
    public int getIndirectPower(int x, int y, int z, int side) {
        return this.getBlock(x, y, z).getWeakPower(this, x, y, z, side);
    }

    /** Whether a block beside the place gives it power. */
    public boolean isBlockIndirectlyPowered(int x, int y, int z) {
        for (int side = 0; side < 6; side++) {
            if (this.getIndirectPower(x + SIDES[side][0], y + SIDES[side][1], z + SIDES[side][2], side) > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isBlockPowered(int x, int y, int z) {
        return this.isBlockIndirectlyPowered(x, y, z);
    }

    public boolean spawnEntityInWorld(Entity entity) {
        entity.worldObj = this;
        entity.chunkX = MathHelper.floor(entity.posX / 16.0);
        entity.chunkZ = MathHelper.floor(entity.posZ / 16.0);
        this.loadedEntities.add(entity);
        return true;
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

    public <T> List<T> getEntitiesOfClass(Class<T> type, BoundingBox2 box) {
        return this.getEntitiesWithinAABB(type, box);
    }

    public <T> List<T> getEntitiesOfClass(Class<T> type, BoundingBox2 box, EntityPredicate filter) {
        List<T> found = this.getEntitiesWithinAABB(type, box);
        found.removeIf(entity -> !filter.test((Entity) entity));
        return found;
    }

    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity3 except, BoundingBox2 box) {
        List<Entity> found = this.getEntitiesWithinAABB(Entity.class, box);
        found.remove(except);
        return found;
    }

    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
        this.sounds.add(new Object[] {entity, name, volume, pitch});
    }

    public void addBlockEvent(int x, int y, int z, Block block, int id, int param) {
        this.blockEvents.add(new Object[] {x, y, z, block, id, param});
    }

    public void playAuxSFX(int id, int x, int y, int z, int data) {
        this.effects.add(new Object[] {id, x, y, z, data});
    }

    public Difficulty difficulty = Difficulty.NORMAL;
    // How far each entity has broken the block it is breaking: x, y, z and the stage (0 to 9), by entity id.
    public final Map<Integer, int[]> breaking = new HashMap<>();

    public void updateStage(int entityId, int x, int y, int z, int stage) {
        if (stage < 0) {
            this.breaking.remove(entityId);
        } else {
            this.breaking.put(entityId, new int[] {x, y, z, stage});
        }
    }

    public void worldEvent(int id, int x, int y, int z, int data) {
        this.playAuxSFX(id, x, y, z, data);
    }

    public boolean removeBlock(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    // A particle without a name, with its speed and spread.
    public void spawnParticle(double x, double y, double z, float speed, float spread) {
        this.spawnedParticles.add(new Object[] {null, x, y, z, speed, spread});
    }

    /** Plays a sound at a place; kept in sounds with the place as a Vec3 in the entity's stead. */
    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
        this.sounds.add(new Object[] {Vec3.of(x, y, z), name, volume, pitch});
    }

    // Whether a player may change the block at a place; every block of the stand-in world.
    public boolean canPlaceBlock(EntityPlayer player, int x, int y, int z) {
        return true;
    }

    /** Whether a block may be placed at a place from a side: where a replaceable block is and the block may go on that side. */
    public boolean canPlaceBlock(Block block, int x, int y, int z, boolean ignoreEntities, int side, Entity placer, ItemStack stack) {
        return this.getBlock(x, y, z).getMaterial().isReplaceable() && block.canPlaceBlockOnSide(this, x, y, z, side);
    }

    public boolean isReplaceable(int x, int y, int z) {
        return this.getBlock(x, y, z).getMaterial().isReplaceable();
    }

    public boolean spawnEntity(Entity entity) {
        return this.spawnEntityInWorld(entity);
    }

    // The explosions set off in the world, in order; the stand-in's explosions break nothing.
    public final List<Explosion> explosions = new ArrayList<>();

    public Explosion createExplosion(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breaksBlocks) {
        Explosion explosion = new Explosion(this, x, y, z, exploder instanceof ChunkCache ? (ChunkCache) exploder : null);
        explosion.size = size;
        explosion.isFlaming = flaming;
        explosion.isSmoking = breaksBlocks;
        this.explosions.add(explosion);
        return explosion;
    }
}
