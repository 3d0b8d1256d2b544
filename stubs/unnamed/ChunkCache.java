// Stand-in for the game engine's living entity.
package unnamed;

public class ChunkCache extends Entity {
}
