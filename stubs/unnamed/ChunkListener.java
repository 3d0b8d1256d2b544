// Stand-in for the game engine's hook on chunks that come into a player's view distance.
package unnamed;

public interface ChunkListener {
    void onChunkEntered(int chunkX, int chunkZ);
}
