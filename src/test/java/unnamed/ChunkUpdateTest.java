/*
 * Drives chunk rebuilds through the schedulers installed on RenderBridge, calling the dispatcher's
 * updateRenderers once per simulated frame and checking which renderers got rebuilt and into which
 * display lists. The dirtyChunks helper puts one stone in each of three chunks along x and marks
 * their renderers dirty farthest first, so rebuild order can be checked against distance from the
 * view entity at (8, 8, 8). The after-each hook clears the RenderBridge instance, resetting the
 * shared scheduler between tests. The background test draws a compiled list and reads a pixel back
 * to see what it holds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** The schedulers that the client sets on RenderBridge, run frame by frame in the game's window. */
class ChunkUpdateTest {
    private GameClient game;
    private RenderDispatcher dispatcher;
    private ChunkRenderer[] renderers;

    @BeforeEach
    void start() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        ClientFixture.start();
        game = ClientFixture.game;
        dispatcher = game.renderDispatcher;
        // At (8, 8, 8) the view entity is inside the chunk at x = 0, so renderers[0] is nearest
        // and renderers[2] farthest.
        game.viewEntity.posX = game.viewEntity.posY = game.viewEntity.posZ = 8.0;
    }

    @AfterEach
    void stop() {
        RenderBridge.setInstance(null);
    }

    /** Stone in three chunks along x, made by the scheduler set, farthest first, all dirty. */
    private void dirtyChunks() {
        renderers = new ChunkRenderer[3];
        // Counting down creates and marks the farthest chunk first, so a nearest-first result can
        // only come from the scheduler's own ordering.
        for (int i = 2; i >= 0; i--) {
            game.world.setBlock(i * 16 + 3, 3, 3, Blocks.stone);
            renderers[i] = dispatcher.createRenderer(game.world, i * 16, 0, 0);
            dispatcher.markDirty(renderers[i]);
        }
    }

    @Test
    void theTimedRunnerRebuildsTheNearestFirstAndLeavesTheRestForLaterFrames() {
        assertInstanceOf(BackgroundUpdater.class, RenderBridge.getInstance(), "the client's choice with a window");
        RenderBridge.setInstance(new TimedTaskRunner());
        // Worked number: 50 frames at 0.2 ms each wear down 10 ms, the frame's whole allowance in
        // the comment below.
        for (int frame = 0; frame < 50; frame++) {
            dispatcher.updateRenderers(game.viewEntity); // each empty queue takes 0.2 ms off the 10 ms a frame may take
        }
        dirtyChunks();
        assertInstanceOf(DisplayListRenderer.class, renderers[0]);
        dispatcher.updateRenderers(game.viewEntity);
        // Only renderers[0] was rebuilt in this frame.
        assertTrue(renderers[1].needsUpdate && renderers[2].needsUpdate, "no time left in the frame for the others");
        // Frames repeat until all three renderers are drawable or 200 frames pass.
        for (int frame = 0; frame < 200 && dispatcher.toRender.size() < 3; frame++) {
            dispatcher.updateRenderers(game.viewEntity);
        }
        assertEquals(Arrays.asList(renderers), dispatcher.toRender, "rebuilt nearest first");
        assertFalse(renderers[2].passEmpty[0]);
    }

    @Test
    void theBackgroundUpdaterRebuildsOnItsOwnThreadAndSwapsTheListsIn() throws Exception {
        RenderBridge.setInstance(new BackgroundUpdater());
        dirtyChunks();
        assertInstanceOf(DisplayListChunkRenderer.class, renderers[0]);
        // The current list of each of the first two renderers is noted so a swap to a spare list
        // shows as a changed number.
        int[] lists = {renderers[0].getDisplayList(0), renderers[1].getDisplayList(0)};
        dispatcher.updateRenderers(game.viewEntity);
        assertNotEquals(lists[0], renderers[0].getDisplayList(0), "the first frame rebuilds near chunks at once, into their spare lists");
        assertFalse(renderers[0].passEmpty[0]);
        // The number is taken again after the first frame, then renderers[1] is marked dirty for
        // the thread to rebuild.
        lists[1] = renderers[1].getDisplayList(0);
        dispatcher.markDirty(renderers[1]);
        // Frames at the game's pace, for at most five seconds: the thread first makes its GL context.
        for (long end = System.nanoTime() + 5_000_000_000L; System.nanoTime() < end && renderers[1].getDisplayList(0) == lists[1]; ) {
            dispatcher.updateRenderers(game.viewEntity);
            Thread.sleep(10);
        }
        assertNotEquals(lists[1], renderers[1].getDisplayList(0), "compiled by the thread into the spare lists");
        assertFalse(renderers[1].passEmpty[0]);
        // Once the lists have been swapped in, the renderer no longer reports a rebuild in
        // progress.
        assertFalse(renderers[1].isRebuilding);

        // Moving renderers[1] and marking both it and the scheduler dirty makes the next frame
        // rebuild on the game's thread.
        renderers[1].setPosition(0, 16, 0);
        dispatcher.markDirty(renderers[1]);
        RenderBridge.getInstance().markDirty();
        dispatcher.updateRenderers(game.viewEntity);
        GL11.glViewport(0, 0, game.displayWidth, game.displayHeight);
        // Texturing off and a white colour let the stone's faces come out plain, so the red
        // channel can read 255.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // The projection maps 0 to 16 onto the window, about 53 columns and 30 rows a block.
        GL11.glOrtho(0.0, 16.0, 0.0, 16.0, -100.0, 100.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        GL11.glCallList(renderers[0].getDisplayList(0));
        // GUI (93, 187) is window column 186 and row 105, about (3.5, 3.5) in the projection, on
        // the stone placed at x = 3, y = 3 in the first chunk.
        assertEquals(255, ClientFixture.pixel(93, 187)[0], "a renderer moved and rebuilt on the game's thread leaves the next one's stone");
    }

    @Test
    void rendererDistancesSortNearestFirst() {
        dirtyChunks();
        ChunkRenderer[] sorted = {renderers[2], renderers[0], renderers[1]};
        FloatValueComparator comparator = new FloatValueComparator(game.viewEntity);
        // applyToAll runs over the array's three entries before the sort uses the comparator.
        comparator.applyToAll(sorted, 3);
        Arrays.sort(sorted, comparator);
        // The shuffled order 2, 0, 1 must come back as 0, 1, 2, nearest first.
        assertEquals(List.of(renderers), List.of(sorted));
    }
}
