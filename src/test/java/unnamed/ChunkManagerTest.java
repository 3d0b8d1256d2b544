/*
 * Sets the server's view distance to 3 through a new GameServer's player manager, then drives a
 * ChunkManager over a World2 with bare TrackedEntity players: adding, moving and removing them and
 * ticking. The checks read which chunks list each player, the order in which chunks are queued for
 * sending, and what the chunk source has loaded. The watched helper scans a square of chunk
 * positions without creating chunks and keeps those whose entity list contains the player.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The server's chunk tracking, driven as the server does when players join, move and leave. */
class ChunkManagerTest {
    private World2 world;
    private ChunkManager manager;

    @BeforeEach
    void start() {
        // Set before the manager is built. A view distance of 3 gives a square of 7 by 7, which is
        // 49 chunks.
        new GameServer(true).getPlayerManager().viewDistance = 3;
        world = new World2();
        manager = new ChunkManager(world);
    }

    private static TrackedEntity player(double x, double z) {
        TrackedEntity player = new TrackedEntity(null);
        player.x = x;
        player.z = z;
        return player;
    }

    /** The chunks in the square around the centre that the player watches. */
    private List<ChunkPos2> watched(TrackedEntity player, int centreX, int centreZ, int reach) {
        List<ChunkPos2> found = new ArrayList<>();
        for (int x = centreX - reach; x <= centreX + reach; x++) {
            for (int z = centreZ - reach; z <= centreZ + reach; z++) {
                // false looks the chunk up without creating it, so the scan adds no chunks.
                Chunk chunk = manager.getChunk(x, z, false);
                if (chunk != null && chunk.entities.contains(player)) {
                    found.add(chunk.pos);
                }
            }
        }
        return found;
    }

    @Test
    void playersWatchTheChunksWithinTheViewDistanceNearestSentFirstAndLetThemGoOnLeaving() {
        TrackedEntity first = player(8.0, 8.0);
        manager.addEntity(first);
        assertEquals(49, watched(first, 0, 0, 10).size());
        assertEquals(new ChunkPos2(0, 0), first.chunkOrder.get(0));
        // The player's own chunk 0,0 is queued first, and the next eight entries are the ring
        // around it.
        for (ChunkPos2 next : first.chunkOrder.subList(1, 9)) {
            assertTrue(Math.abs(next.x) <= 1 && Math.abs(next.z) <= 1, "the ring around comes next");
        }
        assertEquals(9, first.visibleChunks.get().chunks.size());
        // A chunk counts as visible only after it leaves the player's send queue.
        assertFalse(manager.isVisibleAt(first, 0, 0), "not sent yet");
        first.chunkOrder.remove(0);
        assertTrue(manager.isVisibleAt(first, 0, 0));

        // x -40 is in chunk -3, so this player's square is -6..0 on x. That keeps 0,0 watched
        // after the first player leaves but drops 3,0.
        TrackedEntity second = player(-40.0, 8.0);
        manager.addEntity(second);
        manager.removeEntity(first);
        assertEquals(List.of(), watched(first, 0, 0, 10));
        assertTrue(manager.hasChunk(0, 0), "still watched by the second player");
        assertFalse(manager.hasChunk(3, 0));
        manager.removeEntity(second);
        assertFalse(manager.hasChunk(-3, 0));
        // Once the world's player list is emptied, a tick unloads every chunk.
        world.players.clear();
        manager.tick();
        assertTrue(world.chunkSource.loaded.isEmpty(), "no one is left: the chunks unload");
    }

    @Test
    void movingShiftsTheWatchedAreaAndLoadsTheNearestNewChunkFirst() {
        TrackedEntity player = player(8.0, 8.0);
        manager.addEntity(player);
        // A 5-block move changes nothing. The fourth chunk of the x-major scan is still -3,0,
        // after -3,-3, -3,-2 and -3,-1.
        player.x += 5.0;
        manager.moveEntity(player);
        assertEquals(new ChunkPos2(-3, 0), watched(player, 0, 0, 10).get(3), "under eight blocks nothing changes");
        player.x = 40.0;
        // With the centre at chunk 2, the square is now -1..5 on x. The new columns 4 and 5 hold 7
        // chunks each, 14 in all.
        player.chunkX = 2;
        manager.moveEntity(player);
        List<ChunkPos2> now = watched(player, 0, 0, 10);
        assertEquals(49, now.size());
        assertEquals(new ChunkPos2(-1, -3), now.get(0));
        assertEquals(new ChunkPos2(2, 0), player.chunkOrder.get(0), "its new centre comes first");
        assertEquals(14, world.enteredChunks.size());
        assertFalse(manager.getChunk(4, 0, false).loaded, "new chunks load one a tick");
        // One tick loads the nearest new chunk 4,0 and leaves 5,0 for later.
        manager.tick();
        assertTrue(manager.getChunk(4, 0, false).loaded);
        assertFalse(manager.getChunk(5, 0, false).loaded);
    }

    @Test
    void changingTheViewDistanceAddsAndDropsChunks() {
        TrackedEntity player = player(8.0, 8.0);
        manager.addEntity(player);
        // Distance 5 gives 11 squared, 121 chunks, and 4 gives 81, while 1 still gives 49 because
        // the distance never goes below 3.
        manager.setViewDistance(5);
        assertEquals(121, watched(player, 0, 0, 10).size());
        manager.setViewDistance(4);
        assertEquals(81, watched(player, 0, 0, 10).size());
        manager.setViewDistance(1);
        assertEquals(49, watched(player, 0, 0, 10).size(), "three chunks at least");
    }

    @Test
    void aChunksBaseBlockIsItsFirstBlock() {
        // A chunk's first block is its coordinate times 16: 2 gives 32 and -1 gives -16.
        assertEquals(32, ChunkManager.chunkToBlockBase(2));
        assertEquals(-16, ChunkManager.chunkToBlockBase(-1));
    }
}
