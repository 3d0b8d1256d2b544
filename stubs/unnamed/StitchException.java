// Stand-in for the game engine's stitch failure: a sprite that does not fit into the atlas.
package unnamed;

public class StitchException extends RuntimeException {
    public StitchException(AtlasEntry entry, String message) {
        super(message);
    }
}
