/*
 * Tests waypoints held in the shadowParts list of the client's waypoint holder. Setup starts the
 * client and posts a world load before it fetches the holder. One test posts an update and renders
 * frames to read the labels drawn. The other checks when a waypoint is available and how
 * coordinates scale in the Nether.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Waypoints carried into the world by the client and drawn by the game's render manager. */
class WaypointTest {
    private Game client;
    private LivingEntity2 waypoints;

    @BeforeEach
    void start() {
        client = ClientFixture.start();
        client.getEventBus().post(new WorldLoadEvent());
        waypoints = client.getWaypoints();
    }

    private static Waypoint waypoint(String name, int x, int z) {
        // Makes an enabled waypoint at the given x and z, with y 0 and fixed remaining settings.
        return new Waypoint(name, x, z, 0, true, 1.0F, 0.0F, 0.0F, "", "", new TreeSet<>(List.of(0)));
    }

    @Test
    void waypointsWithinTheMaximumDistanceGetLabelsNearestDrawnLast() throws Exception {
        ClientFixture.openWindow();
        waypoints.shadowParts.add(waypoint("Home", 0, 20));
        waypoints.shadowParts.add(waypoint("Mine", 0, 50));
        Waypoint hidden = waypoint("Hidden", 0, 5);
        hidden.enabled = false;
        waypoints.shadowParts.add(hidden);
        client.getEventBus().post(new UpdateEvent(ClientFixture.game.world));
        // Home is 20 away and Mine 50. The disabled Hidden gets no label, and each label comes
        // twice, farthest first.
        assertEquals(List.of("Mine (50m)", "Mine (50m)", "Home (20m)", "Home (20m)"), ClientFixture.renderFrame());
        RenderManager options = ((WaypointRenderer) EntityRenderDispatcher.instance.getRenderer(LivingEntity2.class)).renderer;
        // A distance of 30 drops Mine at 50 and keeps Home at 20.
        options.shadowDistance = 30;
        assertEquals(List.of("Home (20m)", "Home (20m)"), ClientFixture.renderFrame());
        client.getSettings().shadows.setValue(false);
        assertEquals(List.of(), ClientFixture.renderFrame(), "the waypoints setting off");
    }

    @Test
    void aWaypointShowsInItsWorldAndDimensionAndScalesInTheNether() {
        Waypoint home = waypoint("Home", 80, 160);
        assertTrue(home.isAvailable());
        home.biomeName = "other world";
        assertFalse(home.isAvailable());
        home.biomeName = "";
        ClientFixture.game.player.dimension = -1;
        // With the player in dimension -1, 80 / 8 = 10 and 160 / 8 = 20.
        assertEquals(List.of(10, 20), List.of(home.getPosX(), home.getPosZ()), "nether coordinates are an eighth");
        Waypoint overworldOnly = new Waypoint("Spawn", 0, 0, 0, true, 1.0F, 1.0F, 1.0F, "", "", new TreeSet<>(List.of(0)), false);
        assertFalse(overworldOnly.isAvailable(), "made in a dimension that it is not for");
    }
}
