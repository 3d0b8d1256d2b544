/*
 * Exercises chunk rendering through the game client's render dispatcher and world: rebuilding
 * dirty chunk renderers into per-pass lists, the block cache that answers block and light reads,
 * display list pooling, frustum culling, GUI lighting state and beacon beam drawing. Each test
 * starts a fresh game and client with the window open. The setup parks the view entity at -40 on
 * every axis, away from the blocks the tests place near the origin. The two tests that flip static
 * PackSources switches restore them in finally blocks. The beam test reads drawn pixels back, so
 * its coordinates depend on the window size that ClientFixture.pixel assumes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Chunk rebuilds, frustum, lighting and the beacon beam, in the game's window, so it runs under Xvfb. */
class ChunkRenderTest {
    private GameClient game;
    private RenderDispatcher dispatcher;
    private World world;

    @BeforeEach
    void start() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        game = ClientFixture.game;
        dispatcher = game.renderDispatcher;
        world = game.world;
        // The beam test later moves the view entity onto the beacon before drawing.
        game.viewEntity.posX = game.viewEntity.posY = game.viewEntity.posZ = -40.0;
    }

    @Test
    void aDirtyChunkIsRebuiltIntoOneListForEachPassThatHoldsBlocks() {
        // With no scheduler on RenderBridge, the test calls rebuildChunk itself and checks the
        // results straight after.
        RenderBridge.setInstance(null);
        world.setBlock(1, 1, 1, Blocks.stone);
        world.setBlock(20, 1, 1, Blocks.stone);
        world.setBlock(20, 2, 1, Blocks.water);
        // The beacon sits at x = 3, in the same chunk as the stone at x = 1, so its block entity
        // belongs to the first renderer.
        world.setBlock(3, 1, 1, Blocks.beacon);
        BeaconBlockEntity beacon = (BeaconBlockEntity) world.getTileEntity(3, 1, 1);
        // The renderers step by 16 along x: the first holds the stone and beacon, the second the
        // stone and water at x = 20, the third nothing.
        ChunkRenderer solid = dispatcher.createRenderer(world, 0, 0, 0);
        ChunkRenderer mixed = dispatcher.createRenderer(world, 16, 0, 0);
        ChunkRenderer empty = dispatcher.createRenderer(world, 32, 0, 0);
        // This rebuild comes before any markDirty, so the next line expects pass 0 still empty.
        solid.rebuildChunk(game.viewEntity);
        assertTrue(solid.passEmpty[0], "a chunk that is not dirty is left as it is");
        for (ChunkRenderer renderer : List.of(solid, mixed, empty)) {
            dispatcher.markDirty(renderer);
            renderer.rebuildChunk(game.viewEntity);
        }
        // Pass 0 has the stone and beacon, and pass 1 is empty, unlike the second renderer, where
        // the water fills it.
        assertArrayEquals(new boolean[] {false, true}, solid.passEmpty);
        // Worked number: two blocks with six faces each and four vertices a face give 2 × 6 × 4 =
        // 48.
        assertEquals(48, solid.vertexCount, "a lone stone and the beacon show their six faces each");
        assertArrayEquals(new boolean[] {false, false}, mixed.passEmpty);
        assertTrue(empty.isComplete());
        // The empty renderer is complete but left out of toRender, which keeps the creation order
        // of the other two.
        assertEquals(List.of(solid, mixed), dispatcher.toRender, "the renderers with something to draw");
        assertEquals(List.of(beacon), solid.tileEntities);
        assertEquals(List.of(beacon), dispatcher.tileEntities);
        // Clearing the beacon's block and rebuilding again must drop its block entity from the
        // dispatcher's list as well as the renderer's.
        world.setBlock(3, 1, 1, Blocks.air);
        dispatcher.markDirty(solid);
        solid.rebuildChunk(game.viewEntity);
        assertEquals(List.of(), dispatcher.tileEntities, "gone with its block");
    }

    @Test
    void theBlockCacheAnswersForItsRegionAndTheWorldBeyondIt() {
        // The fourth argument, 5, is what sampleHeight reads back below; the last one is left as
        // it stands.
        world.setBlock(2, 3, 4, Blocks.stone, 5, 2);
        world.setLightValue(LightType.Block, 2, 4, 4, 9);
        // The cache spans -1 to 17 on each axis, so the reads below at x from 2 to 4 fall inside
        // it.
        CachedBlockAccess cache = new CachedBlockAccess(world, -1, -1, -1, 17, 17, 17, 1);
        assertFalse(cache.isEmpty());
        // Clearing the cache before the first reads means the values below are the ones it reads
        // and keeps.
        cache.clearCache();
        assertSame(Blocks.stone, cache.getBlockState(2, 3, 4));
        assertEquals(5, cache.sampleHeight(2, 3, 4));
        // Worked number: 15 << 20 is 15728640 and the block light 9 set above gives 9 << 4 = 144,
        // a packed 15728784.
        assertEquals(15 << 20 | 9 << 4, cache.getLightValue(2, 4, 4, 0));
        world.setBlock(2, 3, 4, Blocks.air);
        world.setLightValue(LightType.Block, 2, 4, 4, 0);
        // The world now holds air and no block light there, yet the cache still returns what it
        // read before.
        assertSame(Blocks.stone, cache.getBlockState(2, 3, 4), "read once, kept while the cache is held");
        assertEquals(15 << 20 | 9 << 4, cache.getLightValue(2, 4, 4, 0));
        assertSame(Blocks.air, cache.getBlockState(40, 3, 4), "beyond the region it reads the world");
        // After releaseCache the same position reads the air now in the world.
        cache.releaseCache();
        assertSame(Blocks.air, cache.getBlockState(2, 3, 4));
        // A region from 30 to 48 holds no blocks in this world, so the cache reports empty.
        assertTrue(new CachedBlockAccess(world, 30, 30, 30, 48, 48, 48, 1).isEmpty());
    }

    @Test
    void smoothLightingRaisesASolidBlockToItsBrightestNeighbourLessOne() {
        PackSources.smoothLighting = true;
        try {
            world.setBlock(2, 3, 4, Blocks.stone);
            world.setLightValue(LightType.Block, 3, 3, 4, 12);
            CachedBlockAccess cache = new CachedBlockAccess(world, -1, -1, -1, 17, 17, 17, 1);
            // The stone's neighbour at x = 3 has block light 12, so the stone reads 12 - 1 = 11 in
            // the field at bit 4.
            assertEquals(15 << 20 | 11 << 4, cache.getLightValue(2, 3, 4, 0));
            assertEquals(15 << 20, cache.getLightValue(2, 2, 4, 0), "air is left as it is");
        } finally {
            PackSources.smoothLighting = false;
        }
    }

    @Test
    void thePoolHandsOutRunsOfListsAndTakesThemAllBack() {
        DisplayListPool pool = new DisplayListPool();
        // Two runs of three come back consecutive, so the second starts at first + 3.
        int first = pool.allocate(3);
        assertEquals(first + 3, pool.allocate(3));
        int next = pool.allocate(16384);
        assertNotEquals(first + 6, next, "a run that does not fit starts a new block");
        // Zero and 16385 are rejected, bounding a run at 1 to 16384 lists.
        assertThrows(IllegalArgumentException.class, () -> pool.allocate(0));
        assertThrows(IllegalArgumentException.class, () -> pool.allocate(16385));
        // After pooling, the same requests return the same starting lists.
        pool.pooling();
        assertEquals(first, pool.allocate(3));
        assertEquals(next, pool.allocate(16384), "the blocks are used again");
        pool.dispose();
    }

    @Test
    void aChunkIsVisibleUnlessItLiesWhollyOutsideOneOfTheSixPlanes() {
        Frustum frustum = new Frustum();
        // Each row is a, b, c, d, kept where a·x + b·y + c·z + d ≥ 0, so the six planes bound a
        // box from -1 to 40 on each axis.
        float[][] planes = {{1, 0, 0, 1}, {-1, 0, 0, 40}, {0, 1, 0, 1}, {0, -1, 0, 40}, {0, 0, 1, 1}, {0, 0, -1, 40}};
        for (int i = 0; i < 6; i++) {
            frustum.clipMatrix[i] = planes[i];
        }
        FrustumCheck camera = new FrustumCheck(frustum);
        // Occlusion is switched on only for these checks and switched back in the finally block.
        PackSources.occlusion = true;
        try {
            // Taking a chunk as 16 blocks, as these positions step: the first spans x 0 to 16 and
            // z 16 to 32 inside the box, the second x 32 to 48 across x = 40, the third x 48 to 64
            // wholly outside.
            ChunkRenderer inside = dispatcher.createRenderer(world, 0, 0, 16);
            ChunkRenderer across = dispatcher.createRenderer(world, 32, 0, 0);
            ChunkRenderer beyond = dispatcher.createRenderer(world, 48, 0, 0);
            for (ChunkRenderer renderer : List.of(inside, across, beyond)) {
                renderer.checkVisibility(camera);
            }
            assertTrue(inside.isVisible && inside.isFullyInside);
            assertTrue(across.isVisible);
            assertFalse(across.isFullyInside, "it crosses the plane x = 40");
            assertFalse(beyond.isVisible);
        } finally {
            PackSources.occlusion = false;
        }
    }

    @Test
    void standardItemLightingSwitchesOnWithItsTwoLightsAndOff() {
        // GUI lighting must enable lighting, both lights and colour material, with light 1's
        // diffuse at 0.6 and the model's ambient at 0.4.
        GlStateHelper.applyGuiLighting();
        for (int cap : new int[] {GL11.GL_LIGHTING, GL11.GL_LIGHT0, GL11.GL_LIGHT1, GL11.GL_COLOR_MATERIAL}) {
            assertTrue(GL11.glIsEnabled(cap));
        }
        FloatBuffer values = BufferUtils.createFloatBuffer(16);
        GL11.glGetLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, values);
        assertEquals(0.6F, values.get(0), 1.0E-6F);
        GL11.glGetFloat(GL11.GL_LIGHT_MODEL_AMBIENT, values);
        assertEquals(0.4F, values.get(0), 1.0E-6F);
        GlStateHelper.disableLighting();
        for (int cap : new int[] {GL11.GL_LIGHTING, GL11.GL_LIGHT0, GL11.GL_LIGHT1, GL11.GL_COLOR_MATERIAL}) {
            assertFalse(GL11.glIsEnabled(cap));
        }
    }

    @Test
    void anActiveBeaconDrawsItsBeamSegmentsInTheirColoursFromTheBeaconUp() {
        // A 3 × 3 layer of base blocks at y = 0 under the beacon at y = 1 gives one level.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.setBlock(x, 0, z, Blocks.BEACON_BASE_2);
            }
        }
        world.setBlock(0, 1, 0, Blocks.beacon);
        world.setBlock(0, 5, 0, Blocks.BEAM_TINT_A, 14, 2);
        world.setBlock(0, 8, 0, Blocks.BEAM_TINT_B, 11, 2);
        BeaconBlockEntity beacon = (BeaconBlockEntity) world.getTileEntity(0, 1, 0);
        beacon.update();
        assertEquals(1, beacon.getLevels());
        List<Integer> heights = new ArrayList<>();
        for (Object segment : beacon.getBeamSegments()) {
            heights.add(((BeamSegment) segment).getHeight());
        }
        // Worked number: the beam starts at y = 1, the first tint at y = 5 ends a segment of 4,
        // the second at y = 8 one of 3, and the last runs 248 blocks to y = 256.
        assertEquals(List.of(4, 3, 248), heights);

        // The view entity moves onto the beacon's column at y = 1, and the beam is drawn relative
        // to it.
        game.viewEntity.posX = game.viewEntity.posZ = 0.0;
        game.viewEntity.posY = 1.0;
        GL11.glViewport(0, 0, game.displayWidth, game.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        // With depth testing off, later beam faces are not discarded by depth, so the read colour
        // is the last one drawn.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // The projection shows x from -1 to 2 and y from 0 to 12, so 480 window rows give 40 rows
        // a block.
        GL11.glOrtho(-1.0, 2.0, 0.0, 12.0, -10.0, 10.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        TileEntityFilter.INSTANCE.renderTileEntity(beacon, game.viewEntity, 0.0F);
        assertColour(new float[] {1.0F, 1.0F, 1.0F}, 2.5);
        assertColour(BeamColors.colors[14], 5.5);
        assertColour(new float[] {0.4F, 0.25F, 0.45F}, 8.5);
        // GUI x 71 is window column 142, about x = -0.5 in the projection, left of the beam.
        assertArrayEquals(new int[] {0, 0, 0}, ClientFixture.pixel(71, 60), "beside the beam");
    }

    /** The colour on the beam's axis at a height above the beacon's foot (40 pixels a block). */
    private void assertColour(float[] colour, double height) {
        // GUI x 213 is window column 426, about x = 0.5, the beam's axis; for height 2.5 the GUI y
        // is (480 - 100) / 2 = 190, window row 480 - 380 - 1 = 99, which is y ≈ 2.5.
        int[] pixel = ClientFixture.pixel(213, (game.displayHeight - (int) (height * 40)) / 2);
        for (int i = 0; i < 3; i++) {
            // Each channel may differ from the expected colour by up to 3 of 255.
            assertEquals(colour[i] * 255, pixel[i], 3.0, "at " + height);
        }
    }
}
