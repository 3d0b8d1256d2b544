package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** Chunk rebuilds into display lists, in the game's window, so it runs under Xvfb. */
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
        game.viewEntity.posX = game.viewEntity.posY = game.viewEntity.posZ = -40.0;
    }

    @Test
    void aDirtyChunkIsRebuiltIntoOneListForEachPassThatHoldsBlocks() {
        RenderBridge.setInstance(null);
        world.setBlock(1, 1, 1, Blocks.stone);
        world.setBlock(20, 1, 1, Blocks.stone);
        world.setBlock(20, 2, 1, Blocks.water);
        ChunkRenderer solid = dispatcher.createRenderer(world, 0, 0, 0);
        ChunkRenderer mixed = dispatcher.createRenderer(world, 16, 0, 0);
        ChunkRenderer empty = dispatcher.createRenderer(world, 32, 0, 0);
        solid.rebuildChunk(game.viewEntity);
        assertTrue(solid.passEmpty[0], "a chunk that is not dirty is left as it is");
        for (ChunkRenderer renderer : List.of(solid, mixed, empty)) {
            dispatcher.markDirty(renderer);
            renderer.rebuildChunk(game.viewEntity);
        }
        assertArrayEquals(new boolean[] {false, true}, solid.passEmpty);
        assertEquals(24, solid.vertexCount, "a lone stone shows its six faces");
        assertArrayEquals(new boolean[] {false, false}, mixed.passEmpty);
        assertTrue(empty.isComplete());
        assertEquals(List.of(solid, mixed), dispatcher.toRender, "the renderers with something to draw");
    }

    @Test
    void theBlockCacheAnswersForItsRegionAndTheWorldBeyondIt() {
        world.setBlock(2, 3, 4, Blocks.stone, 5, 2);
        world.setLightValue(LightType.Block, 2, 4, 4, 9);
        CachedBlockAccess cache = new CachedBlockAccess(world, -1, -1, -1, 17, 17, 17, 1);
        assertFalse(cache.isEmpty());
        cache.clearCache();
        assertSame(Blocks.stone, cache.getBlockState(2, 3, 4));
        assertEquals(5, cache.sampleHeight(2, 3, 4));
        assertEquals(15 << 20 | 9 << 4, cache.getLightValue(2, 4, 4, 0));
        world.setBlock(2, 3, 4, Blocks.air);
        world.setLightValue(LightType.Block, 2, 4, 4, 0);
        assertSame(Blocks.stone, cache.getBlockState(2, 3, 4), "read once, kept while the cache is held");
        assertEquals(15 << 20 | 9 << 4, cache.getLightValue(2, 4, 4, 0));
        assertSame(Blocks.air, cache.getBlockState(40, 3, 4), "beyond the region it reads the world");
        cache.releaseCache();
        assertSame(Blocks.air, cache.getBlockState(2, 3, 4));
        assertTrue(new CachedBlockAccess(world, 30, 30, 30, 48, 48, 48, 1).isEmpty());
    }

    @Test
    void smoothLightingRaisesASolidBlockToItsBrightestNeighbourLessOne() {
        PackSources.smoothLighting = true;
        try {
            world.setBlock(2, 3, 4, Blocks.stone);
            world.setLightValue(LightType.Block, 3, 3, 4, 12);
            CachedBlockAccess cache = new CachedBlockAccess(world, -1, -1, -1, 17, 17, 17, 1);
            assertEquals(15 << 20 | 11 << 4, cache.getLightValue(2, 3, 4, 0));
            assertEquals(15 << 20, cache.getLightValue(2, 2, 4, 0), "air is left as it is");
        } finally {
            PackSources.smoothLighting = false;
        }
    }

    @Test
    void thePoolHandsOutRunsOfListsAndTakesThemAllBack() {
        DisplayListPool pool = new DisplayListPool();
        int first = pool.allocate(3);
        assertEquals(first + 3, pool.allocate(3));
        int next = pool.allocate(16384);
        assertNotEquals(first + 6, next, "a run that does not fit starts a new block");
        assertThrows(IllegalArgumentException.class, () -> pool.allocate(0));
        assertThrows(IllegalArgumentException.class, () -> pool.allocate(16385));
        pool.pooling();
        assertEquals(first, pool.allocate(3));
        assertEquals(next, pool.allocate(16384), "the blocks are used again");
        pool.dispose();
    }

    @Test
    void aChunkIsVisibleUnlessItLiesWhollyOutsideOneOfTheSixPlanes() {
        Frustum frustum = new Frustum();
        float[][] planes = {{1, 0, 0, 1}, {-1, 0, 0, 40}, {0, 1, 0, 1}, {0, -1, 0, 40}, {0, 0, 1, 1}, {0, 0, -1, 40}};
        for (int i = 0; i < 6; i++) {
            frustum.clipMatrix[i] = planes[i];
        }
        FrustumCheck camera = new FrustumCheck(frustum);
        PackSources.occlusion = true;
        try {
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
}
