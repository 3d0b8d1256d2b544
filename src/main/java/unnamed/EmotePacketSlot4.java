package unnamed;

/**
 * The emote of packet id 4; the tree holds no pose for it (EmotePacketSlot1).
 */
public class EmotePacketSlot4 extends EmotePacketSlot1 {
    public EmotePacketSlot4() {
        super("Emote 4");
    }
}
