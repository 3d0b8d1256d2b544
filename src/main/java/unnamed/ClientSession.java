package unnamed;

/**
 * The client's session: the protocol version that it speaks and the state of the local player's
 * emote.
 */
public class ClientSession {
    // The game's network protocol version, which the client's session speaks too.
    public final Protocol protocol = new Protocol(5);
    private final EmoteState emoteState = new EmoteState();

    public EmoteState getEmoteState() {
        return this.emoteState;
    }

    public static class Protocol {
        private final int version;

        Protocol(int version) {
            this.version = version;
        }

        public int getVersion() {
            return this.version;
        }
    }

    /** Whether the local player's emote plays, and whether it is being stopped. */
    public static class EmoteState {
        public boolean active;
        public boolean stopping;
    }
}
