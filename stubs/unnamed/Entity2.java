// Stand-in for the game engine's player on the client: the local player and the others that the client sees.
package unnamed;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class Entity2 extends EntityPlayer {
    public int emoteTicks;

    public Entity2(World world, GameProfile profile) {
        super(profile);
        this.worldObj = world;
    }

    public UUID getUniqueId() {
        return this.getGameProfile().getId();
    }

    public UUID getUuid() {
        return this.getUniqueId();
    }
}
