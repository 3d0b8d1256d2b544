package unnamed;

/**
 * The emote broadcast that the client queues with the game while it has no session of its own.
 */
public class EmoteBroadcastPacket {
    private final int id;

    public EmoteBroadcastPacket(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
