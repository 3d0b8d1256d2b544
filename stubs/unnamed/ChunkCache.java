// Stand-in for the game engine's living entity (a mob or a player; the world is rendered from one).
package unnamed;

public class ChunkCache extends Entity {
}
