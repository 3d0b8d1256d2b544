// Stand-in for the game engine's list of the players on the server and of its operators.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class PlayerManager {
    public final List<EntityPlayer> players = new ArrayList<>();
    public final Set<UUID> operators = new HashSet<>();
    // In chunks, from the server's settings.
    public int viewDistance = 10;

    public int getViewDistance() {
        return this.viewDistance;
    }

    public boolean isOperator(GameProfile profile) {
        return this.operators.contains(profile.getId());
    }
}
