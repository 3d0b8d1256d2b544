/*
 * Drives a 3x3 chunk grid against the fixture's world and records, as "x,z" strings, each chunk
 * the grid's callback is handed on a refresh. The grid must be placed with update before a refresh
 * visits anything. The chunks' active and dirty flags are set directly on the world to steer what
 * the next refresh picks up.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RegionGridTest {
    private World world;
    private final List<String> visited = new ArrayList<>();
    private RegionGrid grid;

    @BeforeEach
    void start() {
        ClientFixture.start();
        world = ClientFixture.game.world;
        grid = new RegionGrid(3, 3, chunk -> visited.add(chunk.x + "," + chunk.z));
    }

    /**
     * Clears the shared list first, so what it returns holds only the chunks of this one refresh.
     */
    private List<String> refresh(boolean reset) {
        visited.clear();
        grid.refresh(reset);
        return visited;
    }

    @Test
    void aRefreshVisitsChunksNewlyLoadedOrMarkedDirty() {
        assertEquals(List.of(), refresh(true), "nothing before the grid is placed");
        grid.update(8, 8);
        world.getChunk(1, -1).active = true;
        world.getChunk(2, 0).active = true;
        assertEquals(List.of("1,-1"), refresh(true), "only chunks within the grid");
        assertEquals(List.of(), refresh(true), "a loaded chunk is visited once");
        world.getChunk(1, -1).dirty = true;
        assertEquals(List.of(), refresh(false), "without reset a dirty chunk waits");
        assertEquals(List.of("1,-1"), refresh(true));
        assertFalse(world.getChunk(1, -1).dirty, "the reset marks it clean");
        world.getChunk(1, -1).active = false;
        assertEquals(List.of("1,-1"), refresh(true), "an unloaded chunk is visited too");
    }

    @Test
    void movingThePlayerMovesTheGridsCentre() {
        grid.update(8, 8);
        grid.update(15, 40);
        world.getChunk(1, 3).active = true;
        world.getChunk(-1, 0).active = true;
        // The message puts block 15,40 in chunk 0,2, so the 3x3 grid spans x -1 to 1 and z 1 to 3:
        // chunk 1,3 lies inside it and chunk -1,0 does not.
        assertEquals(List.of("1,3"), refresh(true), "the grid now stands round chunk 0,2");
        grid.update(-100, -100);
        world.getChunk(-7, -7).active = true;
        assertEquals(List.of("-7,-7"), refresh(true), "a jump refills the grid");
    }
}
