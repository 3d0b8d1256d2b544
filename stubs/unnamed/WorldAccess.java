// Stand-in for the game engine's horse (the name the local player and the horse's inventory use for it).
package unnamed;

public class WorldAccess extends ChunkCache {
}
