package unnamed;

/**
 * The emote of packet id 6; the tree holds no pose for it (EmotePacketSlot1).
 */
public class GameHolder extends EmotePacketSlot1 {
    public GameHolder() {
        super("Emote 6");
    }
}
