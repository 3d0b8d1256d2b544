// Stand-in for the game engine's world: its time and the entities loaded in it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class World {
    private final List<Entity> loadedEntities = new ArrayList<>();
    private long worldTime;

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
}
