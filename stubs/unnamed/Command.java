// Stand-in for the game engine's server command: its name is its class's name in lower case; every
// player may use it.
package unnamed;

import java.util.Locale;

public class Command {
    public String getName() {
        return this.getClass().getSimpleName().toLowerCase(Locale.ROOT);
    }

    public boolean canSend(EntityPlayer player) {
        return true;
    }
}
