// Stand-in for the game engine's handler of the entity packets.
package unnamed;

public interface TagHandler extends Handler {
    void handle(Tag packet);
}
