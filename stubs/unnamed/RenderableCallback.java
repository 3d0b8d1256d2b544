// Stand-in for the game engine's listener of sent packets: told of a packet once its send has completed.
package unnamed;

public interface RenderableCallback {
    void onComplete(Packet packet);

    default void onPacketSent(Packet packet) {
        this.onComplete(packet);
    }
}
