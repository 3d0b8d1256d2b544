// Stand-in for the game engine's server world: its players, its chunk source (which chunks are loaded)
// and the chunks that came into its players' view (it is the chunk tracking's listener); its spawn point, and
// its counts of creatures and picks of a creature to spawn from the biome of a place.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class World2 extends World implements ChunkListener {
    public final List<EntityPlayer> players = new ArrayList<>();
    public final ChunkSource chunkSource = new ChunkSource();
    public final List<ChunkPos2> enteredChunks = new ArrayList<>();
    public BlockPos3 spawnPoint = new BlockPos3(0, 64, 0);

    /** The server that runs the world. */
    public GameServer getGame() {
        return GameServer.getInstance();
    }

    @Override
    public void onChunkEntered(int chunkX, int chunkZ) {
        this.enteredChunks.add(new ChunkPos2(chunkX, chunkZ));
    }

    public BlockPos3 getSpawnPoint() {
        return this.spawnPoint;
    }

    @Override
    public boolean spawnEntityInWorld(Entity entity) {
        if (entity instanceof EntityPlayer) {
            this.players.add((EntityPlayer) entity);
        }
        return super.spawnEntityInWorld(entity);
    }

    public int countEntities(Class type) {
        int count = 0;
        for (Entity entity : this.getLoadedEntities()) {
            count += type.isInstance(entity) ? 1 : 0;
        }
        return count;
    }

    /** The nearest player within the distance of the place, or null. */
    public EntityPlayer getClosestPlayer(double x, double y, double z, double distance) {
        EntityPlayer closest = null;
        double best = distance * distance;
        for (EntityPlayer player : this.players) {
            double dx = player.posX - x;
            double dy = player.posY - y;
            double dz = player.posZ - z;
            if (dx * dx + dy * dy + dz * dz < best) {
                best = dx * dx + dy * dy + dz * dz;
                closest = player;
            }
        }
        return closest;
    }

    /** A creature of the category, picked by weight from the biome at the place; null where none may spawn. */
    public SpawnEntry pickSpawnEntry(SpawnCategory category, int x, int y, int z) {
        BaseBiome biome = this.brightness.getBiome(x, z);
        List list = biome == null ? List.of() : biome.getSpawnableList(category);
        return list.isEmpty() ? null : (SpawnEntry) WeightedRandom.getRandomItem(this.rand, list);
    }

    public static class ChunkSource {
        public final Set<ChunkPos2> loaded = new LinkedHashSet<>();

        /** Loads the chunk (the stand-in makes it at once) and returns it. */
        public ChunkPos2 requestChunk(int chunkX, int chunkZ) {
            ChunkPos2 chunk = new ChunkPos2(chunkX, chunkZ);
            this.loaded.add(chunk);
            return chunk;
        }

        /** Unloads every chunk: no one is left to watch them. */
        public void flush() {
            this.loaded.clear();
        }
    }
}
