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
    public String name = "world";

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
}
