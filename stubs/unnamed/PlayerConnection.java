// Stand-in for the game engine's connection of the local player to the server: it keeps what is sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
    public final List<Object> sent = new ArrayList<>();

    public void sendPacket(Object packet) {
        this.sent.add(packet);
    }
}
