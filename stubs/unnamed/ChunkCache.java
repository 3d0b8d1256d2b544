// Stand-in for the game engine's living entity (the name the renderers and entity filters use for it).
package unnamed;

public class ChunkCache extends Entity3 {
}
