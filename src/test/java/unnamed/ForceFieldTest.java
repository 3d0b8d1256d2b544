/*
 * Drives the client's force-field renderer through the shared client fixture. Before each test,
 * one border named "spawn" is added and configured as a square from -10 to 10 in x and z, with
 * inside blocking on and a red colour. tickMoving places the player and posts an UpdateEvent on
 * the client's bus. The renderer answers by adding wall boxes to that event, which the tests read
 * back. The other tests cover the stored bounds and flags, resizing over time, movement stopping
 * at the wall, and the wall being drawn.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Borders that the server adds, as its packets hand them to the client's force-field renderer. */
class ForceFieldTest {
    private static final int RED = 0xFF0000;
    private Game client;
    private ForceFieldRenderer fields;
    private EntityPlayer player;

    @BeforeEach
    void start() {
        client = ClientFixture.start();
        fields = client.getForceFieldRenderer();
        player = ClientFixture.game.player;
        fields.addEntry(new ShapeBorder("world", "spawn", 0));
        // The entry must be added before it can be configured by name. The second boolean is the
        // inside-blocking flag: passing false turns the blocking off in a later test.
        fields.configureEntry("spawn", -10.0, -10.0, 10.0, 10.0, 0, false, true, RED);
    }

    /**
     * Puts the player at the given z with the given z motion and a 0.6-wide, 1.8-tall box centred
     * on x 0. It returns the boxes the bus listeners added. At z = 9.5, for example, the box spans
     * 9.2 to 9.8, and a move of 1.0 would reach 10.8, past the wall at z = 10.
     */
    private List<BoundingBox2> tickMoving(double z, double motionZ) {
        player.posZ = z;
        player.motionZ = motionZ;
        // The box is rebuilt to match z, so the border sees the player where posZ says it is.
        player.boundingBox = new BoundingBox2(-0.3, 0.0, z - 0.3, 0.3, 1.8, z + 0.3);
        UpdateEvent tick = new UpdateEvent(ClientFixture.game.world);
        client.getEventBus().post(tick);
        return tick.getBoxes();
    }

    @Test
    void aConfiguredBorderHoldsItsBoundsColourAndFlags() {
        ShapeBorder border = (ShapeBorder) fields.entries.get("spawn");
        assertEquals(List.of(-10.0, -10.0, 10.0, 10.0), List.of(border.getMinX(), border.getMinZ(), border.getMaxX(), border.getMaxZ()));
        assertEquals(RED, border.getColor());
        assertTrue(border.isInsideEnabled());
        assertTrue(border.isRegistered());
        // The same border object is updated in place, so the reference taken above sees the new
        // bounds.
        fields.setEntryBounds("spawn", 90.0, 90.0, 110.0, 110.0, 0);
        assertEquals(List.of(90.0, 90.0, 110.0, 110.0), List.of(border.getMinX(), border.getMinZ(), border.getMaxX(), border.getMaxZ()));
        // Removal returns true for a known name and clears the border's registered flag.
        assertTrue(fields.removeEntry("spawn"));
        assertFalse(border.isRegistered());
    }

    @Test
    void aBorderThatKeepsThePlayerInAddsTheWallAheadToItsMovement() {
        List<BoundingBox2> boxes = tickMoving(9.5, 1.0);
        assertEquals(1, boxes.size(), "only the wall that the move reaches");
        assertEquals(10.0, boxes.get(0).minZ);
        // Shifting the box by the move (1.0 in z) shows that the added wall overlaps where the
        // player would end up.
        assertTrue(boxes.get(0).intersects(player.boundingBox.offset(0.0, 0.0, 1.0)), "the move ahead is blocked");
        // At z = 0 a move of 1.0 reaches only 1.3, nowhere near the wall at 10, so no box is
        // added.
        assertEquals(List.of(), tickMoving(0.0, 1.0), "far from the edge nothing is added");
    }

    @Test
    void theGameStopsThePlayerWalkingIntoTheWallAtIt() {
        // The player starts at rest at z = 9.0. Then, with forward held, each tick's boxes are
        // handed to the player as collidingBoxes before onLivingUpdate moves it.
        tickMoving(9.0, 0.0);
        ClientFixture.game.gameSettings.forwardKey.pressed = true;
        for (int i = 0; i < 20; i++) {
            UpdateEvent tick = new UpdateEvent(ClientFixture.game.world);
            client.getEventBus().post(tick);
            player.collidingBoxes = tick.getBoxes();
            player.onLivingUpdate();
        }
        // 9.7 is the wall at 10 minus half the box width, 0.3.
        assertEquals(9.7, player.posZ, 1.0E-6, "its box stops at the wall's face, z = 10");
    }

    @Test
    void aBorderBlocksNothingWhenItsSideIsOpenOrItIsForAnotherWorld() {
        fields.configureEntry("spawn", -10.0, -10.0, 10.0, 10.0, 0, false, false, RED);
        assertEquals(List.of(), tickMoving(9.5, 1.0), "inside, with blocking off");
        // At z = 20 the player is outside and moving inward, yet nothing is added.
        assertEquals(List.of(), tickMoving(20.0, -10.0), "outside, where borders never block");
        fields.configureEntry("spawn", -10.0, -10.0, 10.0, 10.0, 0, false, true, RED);
        // The border was created for world "world", so in a world with another name it adds
        // nothing.
        ClientFixture.game.world.name = "nether";
        assertEquals(List.of(), tickMoving(9.5, 1.0));
    }

    @Test
    void theBorderMovesItsSizeFromOldToNewOverItsTime() throws Exception {
        ShapeBorder border = (ShapeBorder) fields.entries.get("spawn");
        // The side length goes from 20 (-10 to 10) to 40 (-20 to 20), so the status is growing and
        // the target size is 40.
        fields.setEntryBounds("spawn", -20.0, -20.0, 20.0, 20.0, 20);
        assertEquals(MotionState.GROWING, border.getStatus());
        assertEquals(20.0, border.getSize(), 1.0, "it starts at the old size");
        assertEquals(40.0, border.getTargetSize());
        assertTrue(border.getTimeUntilResize() > 900L);
        player.posX = 5.0;
        // With the player at x = 5 and the old edge at x = 10, the distance is 5.
        assertEquals(5.0, border.getDistanceToEdge(player), 1.0, "5 from the old edge");
        // Shrinking from 40 to 10 over 1 is already finished after the 5 ms sleep, leaving size 10
        // and a stationary border.
        border.setSizeOverTime(40.0, 10.0, 1L);
        assertEquals(MotionState.SHRINKING, border.getStatus());
        Thread.sleep(5L);
        assertEquals(10.0, border.getSize());
        assertEquals(MotionState.STATIONARY, border.getStatus());
        // A side of 10 puts the edge at x = 5, where the player stands, so the distance is 0.
        assertEquals(0.0, border.getDistanceToEdge(player));
        // Once setBounds has fixed the bounds, a timed resize is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> {
            border.setBounds(new BoundingBox2(0.0, 0.0, 0.0, 1.0, 1.0, 1.0));
            border.setSizeOverTime(1.0, 2.0, 10L);
        }, "a border with fixed bounds does not move");
    }

    @Test
    void nearThePlayerTheBordersWallsAreDrawnInItsColour() throws Exception {
        // The same pixel is read twice: once with the border inactive (another world name) and
        // once active. The active wall must raise red by more than 100 and leave green unchanged.
        ClientFixture.openWindow();
        player.posY = player.prevPosY = 64.0;
        ClientFixture.game.world.name = "nether";
        ClientFixture.renderFrame();
        int[] sky = ClientFixture.pixel(213, 120);
        ClientFixture.game.world.name = "world";
        ClientFixture.renderFrame();
        int[] wall = ClientFixture.pixel(213, 120);
        assertTrue(wall[0] > sky[0] + 100 && wall[1] == sky[1], "the wall ahead adds red to the view");
    }
}
