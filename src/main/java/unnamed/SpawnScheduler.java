/*
 * Spawns entities around players on each call and separately places creature groups inside a given
 * box. spawnInChunk first builds the visited map of chunks around every player, reusing it while a
 * single player stays in the same chunk. Then, for each category the flags allow and whose entity
 * cap is not reached, it random-walks from a random point in each interior chunk and spawns
 * through constructors found by reflection. Entity instances that were built but not spawned stay
 * in instanceCache between calls. spawnGroups is a static path that shares canSpawnAt and fills an
 * area from a biome's creature list.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A spawn scheduler that keeps track of spawn state.
 * Caches the visited chunks and entity instances between calls.
 */
public final class SpawnScheduler {

    /**
     * Visited chunks are cached in a map from chunk position to boolean values,
     * where {@code false} means the chunk lies inside the spawn area, and {@code true}
     * means it lies on the border of the area.
     */
    private HashMap visited = new HashMap();
    /**
     * Instances of entities are reused whenever possible.
     */
    private Map instanceCache = new HashMap();

    /**
     * Starts at Integer.MAX_VALUE so the first single-player call never matches the player's chunk
     * and the visited map gets built.
     */
    private int lastChunkX = Integer.MAX_VALUE;
    private int lastChunkZ = Integer.MAX_VALUE;

    /**
     * Picks a random block inside the 16x16 column of the given chunk; y is drawn below chunk
     * height plus 15, or below world height when getChunk gives null.
     */
    protected static BlockPos3 findRandomPos(World world, int chunkX, int chunkZ) {
        BlockPos chunk = world.getChunk(chunkX, chunkZ);

        int x = chunkX * 16 + world.rand.nextInt(16);
        int z = chunkZ * 16 + world.rand.nextInt(16);
        int y = world.rand.nextInt(chunk == null ? world.getHeight() : chunk.getHeight() + 16 - 1);

        return new BlockPos3(x, y, z);
    }

    public int spawnInChunk(World2 world, boolean spawnAnimals, boolean spawnMonsters, boolean spawnPeaceful) {
        // With both animals and monsters disabled, every category would be skipped, so the method
        // returns before any map work.
        if (!spawnAnimals && !spawnMonsters) {
            return 0;
        }
        EntityPlayer player = null;
        // Only a single player allows the visited chunks to be reused.
        if (world.players.size() == 1) {
            player = (EntityPlayer) world.players.get(0);
        }
        // We know visited chunks only if there is exactly one player and the player does not change their chunk position.
        if (player == null || player.chunkX != this.lastChunkX || player.chunkZ != this.lastChunkZ || this.visited.size() <= 0) {
            // Rebuilds from scratch whenever there is no single player, that player changed chunk,
            // or the map is empty.
            this.visited.clear();

            for(int i = 0; i < world.players.size(); ++i) {
                EntityPlayer p = (EntityPlayer)world.players.get(i);
                int cx = MathHelper.floor(p.posX / 16.0D);
                int cz = MathHelper.floor(p.posZ / 16.0D);
                // Covers a 17x17 square of chunks per player (dx and dz from -8 to 8). With one
                // player that is 289 keys: 225 interior and 64 on the border ring.
                final int radius = 8;

                for(int dx = -radius; dx <= radius; ++dx) {
                    for(int dz = -radius; dz <= radius; ++dz) {
                        int border = dx == -radius || dx == radius || dz == -radius || dz == radius ? 1 : 0;
                        ChunkPos2 key = new ChunkPos2(dx + cx, dz + cz);
                        // An interior entry always overwrites with false, while a border entry
                        // only fills an absent key. A chunk inside any player's area therefore
                        // stays interior even if it is another player's border.
                        if (border == 0) {
                            this.visited.put(key, false);
                        } else if (!this.visited.containsKey(key)) {
                            this.visited.put(key, true);
                        }
                    }
                }
            }
            // Only the single-player case is remembered; with several players the map is rebuilt
            // on every call.
            if (player != null) {
                this.lastChunkX = player.chunkX;
                this.lastChunkZ = player.chunkZ;
            }
        }

        int total = 0;
        BlockPos3 spawn = world.getSpawnPoint();
        for (SpawnCategory category: SpawnCategory.values()) {
            int spawnedInCategory = 0;
            // Counts the existing entities of this category across the whole world; the cap below
            // compares this count against the number of loaded chunks.
            int count = world.countEntities(category.getEntityClass());
            // Friendly categories need spawnAnimals, the others need spawnMonsters, and persistent
            // ones additionally need spawnPeaceful.
            if (!(!category.isFriendly() || spawnAnimals)) {
                continue;
            }
            if (!(category.isFriendly() || spawnMonsters)) {
                continue;
            }
            if (!(!category.isPersistent() || spawnPeaceful)) {
                continue;
            }
            // Scales the cap by chunks per 256. For example, a limit of 70 with 289 visited chunks
            // gives 70*289/256 = 79, so spawning runs only while count is at most 79.
            if (count <= (category.getLimit() * this.visited.size()) / 256) {
                chunks:
                for (Object object: this.visited.keySet()) {
                    // Only interior chunks (value false) are spawned into; border chunks only
                    // count toward the cap.
                    if (!(Boolean) this.visited.get(object /* key */)) {
                        BlockPos chunk = world.getChunk(((ChunkPos2) object).x, ((ChunkPos2) object).z);
                        int x = ((ChunkPos2) object).x * 16 + world.rand.nextInt(16);
                        int z = ((ChunkPos2) object).z * 16 + world.rand.nextInt(16);
                        int y = world.rand.nextInt(chunk == null ? world.getHeight() : chunk.getHeight() + 16 - 1);

                        // The starting block must be non-opaque and of the category's material;
                        // otherwise the chunk is skipped for this category.
                        if (!world.getBlockState(x, y, z).isOpaqueCube() && world.getBlockState(x, y, z).getMaterial() == category.getSpawnRule()) {
                            int groupCount = 0;

                            // Up to three group attempts start from the same point. groupCount is
                            // not reset between them, so one chunk's group total spans all
                            // attempts.
                            for(int attempt = 0; attempt < 3; ++attempt) {
                                int px = x;
                                int py = y;
                                int pz = z;
                                int spread = 6;
                                SpawnEntry entry = null;
                                GroupData groupData = null;

                                for(int step = 0; step < 4; ++step) {
                                    // Each step moves x and z by between -5 and 5 from the
                                    // previous step, so positions drift up to 20 blocks from the
                                    // start.
                                    px += world.rand.nextInt(spread) - world.rand.nextInt(spread);
                                    // nextInt(1) is always 0, so the walk stays at the starting
                                    // height.
                                    py += world.rand.nextInt(1) - world.rand.nextInt(1);
                                    pz += world.rand.nextInt(spread) - world.rand.nextInt(spread);

                                    if (!canSpawnAt(category, world, px, py, pz)) {
                                        continue;
                                    }
                                    float fx = (float)px + 0.5F;
                                    float fy = (float)py;
                                    float fz = (float)pz + 0.5F;

                                    // Spots within 24 blocks of any player are passed over.
                                    if (world.getClosestPlayer((double)fx, fy, (double)fz, 24.0D) == null) {
                                        float spawnDx = fx - (float)spawn.x;
                                        float spawnDy = fy - (float)spawn.y;
                                        float spawnDz = fz - (float)spawn.z;
                                        float distanceSq = spawnDx * spawnDx + spawnDy * spawnDy + spawnDz * spawnDz;

                                        // 576 is 24 squared, so the spot must also be at least 24
                                        // blocks from the world spawn point.
                                        if (distanceSq >= 576.0F) {
                                            // The entry is picked once per attempt, at its first
                                            // valid spot, and reused for the remaining steps. A
                                            // null pick ends this attempt.
                                            if (entry == null) {
                                                entry = world.pickSpawnEntry(category, px, py, pz);

                                                if (entry == null) {
                                                    break;
                                                }
                                            }

                                            ChunkCache entity;

                                            try {
                                                // reuse a cached instance if there is one
                                                entity = (ChunkCache) this.instanceCache.get(entry.entityClass);
                                                // A new instance is constructed with a World
                                                // argument only when there is no usable cached one.
                                                if (entity == null) {
                                                    entity = (ChunkCache)entry.entityClass.getConstructor(World.class).newInstance(world);
                                                    this.instanceCache.put(entry.entityClass, entity);
                                                }
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                                // A construction failure stops the whole call;
                                                // entities already spawned are still counted in the
                                                // returned total.
                                                return total;
                                            }

                                            entity.setLocationAndAngles((double)fx, (double)fy, (double)fz, world.rand.nextFloat() * 360.0F, 0.0F);
                                            if (entity.shouldExecute()) {
                                                // make sure we do not keep references to entities.
                                                this.instanceCache.put(entry.entityClass, null);
                                                // Clearing the cache entry before counting means the
                                                // next spawn of this class builds a new instance. An
                                                // instance that fails shouldExecute stays cached and
                                                // is moved on its next use.
                                                ++groupCount;
                                                ++total;
                                                world.spawnEntityInWorld(entity);
                                                groupData = entity.onInitialSpawn(groupData);

                                                // Once the group reaches the entity's maximum size,
                                                // the search jumps to the next chunk.
                                                if (groupCount >= entity.getMaxGroupSize()) {
                                                    continue chunks;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return total;
    }

    /**
     * Returns whether a creature of the category can be spawned at the coordinates.
     */
    public static boolean canSpawnAt(SpawnCategory category, World world, int x, int y, int z) {
        // Water spawns need liquid at y and at y - 1, and no opaque block at y + 1.
        if (category.getSpawnRule() == Material.WATER) {
            return world.getBlockState(x, y, z).getMaterial().isLiquid() && world.getBlockState(x, y - 1, z).getMaterial().isLiquid() && !world.getBlockState(x, y + 1, z).isOpaqueCube();
        } else if (!World.isTopSolid(world, x, y - 1, z)) {
            return false;
        } else {
            // Land spawns need a top-solid, non-bedrock block below, a non-opaque, non-solid block
            // at y, and a non-opaque block above.
            Block block = world.getBlockState(x, y - 1, z);
            return block != Blocks.bedrock && !world.getBlockState(x, y, z).isOpaqueCube() && !world.getBlockState(x, y, z).getMaterial().isSolid() && !world.getBlockState(x, y + 1, z).isOpaqueCube();
        }
    }

    /**
     * Places creature groups inside the box from minX,minZ spanning rangeX by rangeZ blocks. Both
     * ranges must be positive because they are passed to nextInt.
     */
    public static void spawnGroups(World world, BaseBiome biome, int minX, int minZ, int rangeX, int rangeZ, Random random) {
        List list = biome.getSpawnableList(SpawnCategory.creature);

        if (!list.isEmpty()) {
            // Each further group is added with probability equal to the biome's spawning chance,
            // so the number of groups is open-ended.
            while(random.nextFloat() < biome.getSpawningChance()) {
                // The entry is drawn with world.rand, while all positions and sizes use the given
                // random.
                SpawnEntry entry = (SpawnEntry) WeightedRandom.getRandomItem(world.rand, list);
                GroupData groupData = null;
                // Group size ranges from minGroup to maxGroup inclusive; for example, 2 and 4 give
                // 2 + nextInt(3).
                int groupSize = entry.minGroup + random.nextInt(1 + entry.maxGroup - entry.minGroup);
                int x = minX + random.nextInt(rangeX);
                int z = minZ + random.nextInt(rangeZ);
                int startX = x;
                int startZ = z;

                for(int n = 0; n < groupSize; ++n) {
                    int spawned = 0;

                    // Each member gets up to four spots. x and z are not reset per member, so
                    // members continue the walk of the previous one.
                    for(int attempt = 0; spawned == 0 && attempt < 4; ++attempt) {
                        // y is taken from the height value at x,z rather than drawn at random.
                        int y = world.getHeightValue(x, z);

                        if (canSpawnAt(SpawnCategory.creature, world, x, y, z)) {
                            float fx = (float)x + 0.5F;
                            float fy = (float)y;
                            float fz = (float)z + 0.5F;
                            ChunkCache entity;

                            try {
                                entity = (ChunkCache)entry.entityClass.getConstructor(World.class).newInstance(world);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                // A construction failure skips the position shift, so the next
                                // attempt retries the same spot.
                                continue;
                            }

                            entity.setLocationAndAngles((double)fx, (double)fy, (double)fz, random.nextFloat() * 360.0F, 0.0F);
                            world.spawnEntityInWorld(entity);
                            groupData = entity.onInitialSpawn(groupData);
                            spawned = 1;
                        }

                        // x and z each move between -4 and 4 after every attempt.
                        x += random.nextInt(5) - random.nextInt(5);

                        // While the moved point falls outside the box, both coordinates are
                        // redrawn within 4 of the group's start until the point lies inside.
                        for(z += random.nextInt(5) - random.nextInt(5); x < minX || x >= minX + rangeX || z < minZ || z >= minZ + rangeZ; z = startZ + random.nextInt(5) - random.nextInt(5)) {
                            x = startX + random.nextInt(5) - random.nextInt(5);
                        }
                    }
                }
            }
        }
    }

}
