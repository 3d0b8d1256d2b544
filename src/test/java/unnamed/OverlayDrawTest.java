/*
 * Turns on the tracer module, the nametags module and the hologram tags, draws one frame in the
 * window, and checks which texts the font renderer records, where they land and some sampled
 * pixels. A point straight ahead along +z lands near x 213.5, the centre of the 427 by 240 screen.
 * Points behind get edge arrows or are pushed far off the screen. Each test instance starts its
 * own client, and the window is opened before each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The world overlays drawn in the game's window, so it runs under Xvfb. */
class OverlayDrawTest {
    private final Game client = ClientFixture.start();
    private final ModuleManager modules = client.getModuleManager();

    @BeforeEach
    void openWindow() throws Exception {
        ClientFixture.openWindow();
    }

    @Test
    void theTracerMarksEachMarkerInItsColourUntilSwitchedOffOrTheWorldUnloads() {
        EntityTracerRenderer tracer = modules.tracerModule;
        long now = System.currentTimeMillis();
        // There are four red markers: one 100 ahead, two behind, and one whose 1000 ms life ended
        // 2000 ms ago.
        tracer.getEntities().add(new EntityMarker("Ahead", new Vec3d(0.0, 0.0, 100.0), now, 60000L, Color.RED, false));
        tracer.getEntities().add(new EntityMarker("Behind", new Vec3d(50.0, 0.0, -50.0), now, 60000L, Color.RED, false));
        tracer.getEntities().add(new EntityMarker("Right behind", new Vec3d(1.0, 0.0, -100.0), now, 60000L, Color.RED, false));
        tracer.getEntities().add(new EntityMarker("Expired", new Vec3d(0.0, 0.0, 60.0), now - 2000L, 1000L, Color.RED, false));
        assertEquals(List.of(), ClientFixture.renderFrame(), "off, the tracer draws nothing");
        tracer.setEnabled(true);
        // Once the tracer is enabled, only the marker ahead gets a label, showing its distance in
        // metres; the expired marker gets no label.
        assertEquals(List.of("(100m)"), ClientFixture.renderFrame(), "markers behind get edge arrows, not labels");
        float[] label = ClientFixture.game.fontRenderer.drawnAt.get(0);
        assertEquals(213.5F, label[0], 1.0F, "the marker straight ahead is at the screen's centre");
        // A red value above 150 at x 6, y 120 shows the left-edge arrow for the marker behind at x
        // +50.
        assertTrue(ClientFixture.pixel(6, 120)[0] > 150, "the marker behind on the left gets a red arrow at the left edge");
        assertNotNull(tracer.findEntityByName("Behind"));
        assertNull(tracer.findEntityByName("Nobody"));

        tracer.setEnabled(false);
        assertEquals(List.of(), ClientFixture.renderFrame());
        tracer.setEnabled(true);
        // A world unload empties the marker list even while the tracer is on.
        client.getEventBus().post(new WorldUnloadEvent());
        assertEquals(List.of(), tracer.getEntities());
    }

    @Test
    void aLoadedPlayersMarkerFollowsThePlayerAndNearOnesHaveNoDistance() {
        EntityPlayer other = new EntityPlayer("Other");
        other.posZ = other.prevPosZ = 20.0;
        ClientFixture.game.world.getLoadedEntities().add(other);
        // The marker has the name of a loaded player, so it follows that player instead of its own
        // z of 300. At 20 m its arrow has no label; at 90 m it shows (90m).
        modules.tracerModule.getEntities().add(new EntityMarker("Other", new Vec3d(0.0, 0.0, 300.0), 0L, 0L, Color.BLUE, false));
        modules.tracerModule.setEnabled(true);
        assertEquals(List.of(), ClientFixture.renderFrame(), "within 40 m the arrow has no label");
        other.posZ = other.prevPosZ = 90.0;
        assertEquals(List.of("(90m)"), ClientFixture.renderFrame());
    }

    @Test
    void theNametagsLabelShowsNameScaleAndScoreOverThePlayerWithItsExtraLines() {
        EntityPlayer other = new EntityPlayer("Other");
        other.posZ = other.prevPosZ = 10.0;
        // The scale of 2.0 and the score of 12 in display slot 2 appear in the label between
        // pipes, each with its colour code. The extra line is looked up by the player's UUID
        // string.
        other.scale = 2.0F;
        ScoreObjective kills = new ScoreObjective("kills");
        other.getScoreboard().setObjectiveInDisplaySlot(2, kills);
        other.getScoreboard().getScore("Other", kills).setScorePoints(12);
        ClientFixture.game.world.getLoadedEntities().add(other);
        EntityLabelRenderer.setExtraLines(Map.of(other.getGameProfile().getId().toString(), List.of("Team Red")));
        modules.nametagsModule.setVisible(true);
        List<String> drawn = ClientFixture.renderFrame();
        // The extra lines are set through a static method, so they are reset to null right after
        // the frame.
        EntityLabelRenderer.setExtraLines(null);
        assertEquals(List.of("Other | " + TextFormatting.DARK_RED + "2.0" + TextFormatting.WHITE + " | " + TextFormatting.YELLOW + "12", "Team Red"), drawn);
        float[] label = ClientFixture.game.fontRenderer.drawnAt.get(0);
        float[] extra = ClientFixture.game.fontRenderer.drawnAt.get(1);
        // The label's x is 213.5 − 48, which centres it over the player straight ahead, and its
        // extra line is drawn 9 above it.
        assertEquals(213.5F - 48.0F, label[0], 1.0F, "centred over the player straight ahead");
        assertTrue(label[1] < 120.0F - 9.0F, "above the centre, at the player's head");
        assertEquals(label[1] - 9.0F, extra[1], 0.01F, "extra lines stack above the label");
    }

    @Test
    void aPlayerRightBehindTheCameraHasItsLabelTurnedOffTheScreenTowardIt() {
        // One block to the side and 100 behind, the player is 89 degrees off the view, so its
        // label is projected far to the left, below x -1000.
        EntityPlayer behind = new EntityPlayer("Behind");
        behind.posX = behind.prevPosX = 1.0;
        behind.posY = behind.prevPosY = -2.17; // its label at the camera's height
        behind.posZ = behind.prevPosZ = -100.0;
        ClientFixture.game.world.getLoadedEntities().add(behind);
        modules.nametagsModule.setVisible(true);
        assertEquals(List.of("Behind"), ClientFixture.renderFrame());
        assertTrue(ClientFixture.game.fontRenderer.drawnAt.get(0)[0] < -1000.0F, "89 degrees off the view, far to the left");
    }

    @Test
    void hologramTagsDrawTheirLinesAboveTheirPlaceFirstLineOnTop() {
        // The tag stands 10 ahead with two lines. Each line is drawn twice, the first line sits
        // 0.25 above the second, and the second sits 1 above the tag's place, measured in the
        // view's space.
        NameTag tag = new NameTag(UUID.randomUUID(), 0.0, 0.0, 10.0);
        tag.setLines(new String[] {"Top", "Bottom"});
        NameTag.getTags().add(tag);
        List<String> drawn = ClientFixture.renderFrame();
        // The tags live in a static list, which is cleared right after the frame.
        NameTag.getTags().clear();
        // Each line is drawn twice: once through walls, then over them.
        assertEquals(List.of("Top", "Top", "Bottom", "Bottom"), drawn);
        float top = ClientFixture.game.fontRenderer.drawnAt.get(0)[1];
        float bottom = ClientFixture.game.fontRenderer.drawnAt.get(2)[1];
        assertEquals(1.25F, top, 0.01F, "a quarter block over the line below, in the view's space");
        assertEquals(1.0F, bottom, 0.01F, "one block above the tag's place");
    }
}
