// Stand-in for the game engine's chunk provider, which hands its chunk's blocks to the map generators.
package unnamed;

public interface ChunkProvider {
}
