/*
 * Compiles one 16×16×16 block region into OpenGL display lists, one group per render pass, and can
 * spread the work over several calls. compileLayers walks the region one y row at a time; when a
 * nanoTime deadline passes, it closes the open sub-list, stores its loop variables in savedState,
 * sets rebuildPending and returns false, and the next call resumes from that row. Each pass gets
 * up to 16 sub-lists, counted in layerCounts. swapLists then records a master list per non-empty
 * pass that calls those sub-lists, and switches listIndex to the other of two id sets for the next
 * compile.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer extends ChunkRenderer
{
    /**
     * Holds the cache, renderer, tile-entity snapshot and loop position of a suspended compile, so
     * the next compileLayers call can pick up where it stopped.
     */
    private SavedRenderState savedState = new SavedRenderState();
    /**
     * Selects which of the two id sets in listIds new sub-lists go into; swapLists flips it
     * between 0 and 1.
     */
    public int listIndex = 0;
    /**
     * Per pass, the index of the sub-list currently being recorded (0 to 15); it grows by one each
     * time a compile is suspended and is reset to 0 by swapLists.
     */
    public int[] layerCounts = {0, 0};
    /**
     * Indexed [set][pass][slice]: two id sets chosen by listIndex, two render passes, and 16
     * slices per pass.
     */
    public int[][][] listIds = new int[2][2][16];
    /**
     * True for a pass until a block in it actually renders; compileLayers copies it into
     * passEmpty.
     */
    public boolean[] layerDirty = new boolean[2];
    public ChunkCompileTask pendingSlice;
    /**
     * True only while a compile is suspended between calls.
     */
    public boolean rebuildPending;

    public DisplayListRenderer(World world, List tileEntities, int cx, int cy, int cz, int displayListBase)
    {
        super(world, tileEntities, cx, cy, cz, displayListBase);
    }

    /**
     * Allocates all 64 ids (2 sets × 2 passes × 16 slices) in one block, only when the first slot
     * is still unset; the id is base + set*32 + pass*16 + slice, so with base 1000, set 1, pass 0,
     * slice 3 gives 1035.
     */
    private void allocateListIds()
    {
        if (this.listIds[0][0][0] <= 0)
        {
            int randomBase = GameClient.getInstance().renderDispatcher.listAllocator.allocate(64);
            for (int pass = 0; pass < 2; ++pass)
            {
                int passOffset = randomBase + pass * 2 * 16;
                for (int layer = 0; layer < 2; ++layer)
                {
                    int layerOffset = passOffset + layer * 16;
                    for (int list = 0; list < 16; ++list)
                    {
                        this.listIds[pass][layer][list] = layerOffset + list;
                    }
                }
            }
        }
    }

    @Override
    public void setPosition(int x, int y, int z)
    {
        // Only while a time-sliced compile is suspended, RenderBridge.flush runs before the
        // position changes under the saved state.
        if (this.rebuildPending)
        {
            RenderBridge.flush();
        }
        super.setPosition(x, y, z);
    }

    public void rebuild()
    {
        if (this.world != null)
        {
            // A budget of 0 disables the deadline check, so this compiles the whole region in one
            // call before the lists are swapped.
            this.compileLayers(0L);
            this.swapLists();
        }
    }

    /**
     * Returns false when it stops early to continue later, and true when the region is done or
     * there is no world; budget is a System.nanoTime deadline, with 0 meaning no limit.
     */
    public boolean compileLayers(long budget)
    {
        if (this.world == null)
        {
            return true;
        }
        this.needsUpdate = false;
        if (!this.rebuildPending)
        {
            // 4864 is GL_COMPILE, so the box spanning the local bounds is only recorded into list
            // displayListBase+2, not drawn; clearing hasDisplayList makes this happen once.
            if (this.hasDisplayList)
            {
                GL11.glNewList(this.displayListBase + 2, 4864);
                BoxRenderer.renderBox(AxisAlignedBB.create(this.localMinX, this.localMinY, this.localMinZ, this.localMinX + 16, this.localMinY + 16, this.localMinZ + 16));
                GL11.glEndList();
                this.hasDisplayList = false;
            }
            // Reset here and read back into hasRenderedLayer once the compile finishes.
            BlockPos.renderedLayer = false;
        }
        int x0 = this.chunkX;
        int y0 = this.chunkY;
        int z0 = this.chunkZ;
        int x1 = this.chunkX + 16;
        int y1 = this.chunkY + 16;
        int z1 = this.chunkZ + 16;
        CachedBlockAccess cache = null;
        BlockRenderer blockRenderer = null;
        HashSet oldEntities = null;
        int cacheX = 0;
        int cacheY = 0;
        int cacheZ = 0;
        // Only a fresh compile does this setup; on resume these locals are restored from
        // savedState inside the row loop instead.
        if (!this.rebuildPending)
        {
            for (int pass = 0; pass < 2; ++pass)
            {
                this.layerDirty[pass] = true;
            }
            this.pendingSlice = null;
            ChunkCache viewCache = GameClient.getInstance().viewEntity;
            // The viewer's floored block position, used below to draw the block the viewer stands
            // in from the inside.
            cacheX = MathHelper.floor(viewCache.posX);
            cacheY = MathHelper.floor(viewCache.posY);
            cacheZ = MathHelper.floor(viewCache.posZ);
            int margin = 1;
            // The cache reaches one block beyond the region on every side so the renderer can see
            // neighbouring blocks at the edges.
            cache = new CachedBlockAccess(this.world, x0 - margin, y0 - margin, z0 - margin, x1 + margin, y1 + margin, z1 + margin, margin);
            blockRenderer = new BlockRenderer(cache);
            // Snapshot of the previous tile entities, compared after the compile to find which
            // were added or removed.
            oldEntities = new HashSet();
            oldEntities.addAll(this.tileEntities);
            this.tileEntities.clear();
        }
        // On resume cache is still null, but rebuildPending short-circuits the test; an empty
        // cache on a fresh compile skips all drawing.
        if (this.rebuildPending || !cache.isEmpty())
        {
            this.vertexCount = 0;
            if (!this.rebuildPending)
            {
                cache.clearCache();
            }
            this.renderState = Tessellator.instance;
            this.allocateListIds();
            for (int pass = 0; pass < 2; ++pass)
            {
                boolean hasMoreLayers = false;
                boolean hasRenderedBlock = false;
                boolean layerStarted = false;
                for (int y = y0; y < y1; ++y)
                {
                    if (!this.rebuildPending)
                    {
                        // out of time: save progress so the next call resumes here
                        if (layerStarted && budget != 0L && System.nanoTime() - budget > 0L && this.layerCounts[pass] < 15)
                        {
                            if (hasRenderedBlock)
                            {
                                this.layerDirty[pass] = false;
                            }
                            // Closes the current sub-list before the counter moves on, so the
                            // resumed call opens a fresh slice.
                            this.finishLayer(pass, GameClient.getInstance().viewEntity, false);
                            ++this.layerCounts[pass];
                            this.savedState.blockCache = cache;
                            this.savedState.blockRenderer = blockRenderer;
                            this.savedState.tiles = oldEntities;
                            this.savedState.posX = cacheX;
                            this.savedState.posY = cacheY;
                            this.savedState.posZ = cacheZ;
                            this.savedState.pass = pass;
                            this.savedState.y = y;
                            this.savedState.nextPass = hasMoreLayers;
                            this.savedState.changed = hasRenderedBlock;
                            this.savedState.started = layerStarted;
                            this.rebuildPending = true;
                            return false;
                        }
                    }
                    else
                    {
                        // resume an interrupted compile from the saved state
                        this.rebuildPending = false;
                        cache = this.savedState.blockCache;
                        blockRenderer = this.savedState.blockRenderer;
                        oldEntities = this.savedState.tiles;
                        cacheX = this.savedState.posX;
                        cacheY = this.savedState.posY;
                        cacheZ = this.savedState.posZ;
                        // Overwrites the loop counters so both loops continue at the saved pass
                        // and row.
                        pass = this.savedState.pass;
                        y = this.savedState.y;
                        hasMoreLayers = this.savedState.nextPass;
                        hasRenderedBlock = this.savedState.changed;
                        layerStarted = this.savedState.started;
                        if (layerStarted)
                        {
                            // Reopens recording at the incremented slice index when the
                            // interrupted slice held geometry.
                            this.buildLayer(pass);
                        }
                    }
                    for (int z = z0; z < z1; ++z)
                    {
                        for (int x = x0; x < x1; ++x)
                        {
                            Block block = cache.getBlockState(x, y, z);
                            if (block.getMaterial() == Material.AIR)
                            {
                                continue;
                            }
                            if (!layerStarted)
                            {
                                layerStarted = true;
                                this.buildLayer(pass);
                            }
                            boolean hasTileEntity = block.hasTileEntity();
                            // Tile entities are collected only in pass 0, so each is added once
                            // even when a second pass runs.
                            if (pass == 0 && hasTileEntity)
                            {
                                TileEntity tileEntity = cache.getTileEntity(x, y, z);
                                if (TileEntityFilter.INSTANCE.isRenderable(tileEntity))
                                {
                                    this.tileEntities.add(tileEntity);
                                }
                            }
                            int blockLayer = block.getRenderPass();
                            // A block in a later pass forces another iteration of the pass loop;
                            // without any, pass 1 is skipped by the break below.
                            if (blockLayer > pass)
                            {
                                hasMoreLayers = true;
                            }
                            if (blockLayer != pass) continue;
                            hasRenderedBlock |= blockRenderer.renderBlock(block, x, y, z);
                            // Only a render-type-0 block at the viewer's own position is drawn a
                            // second time with all faces from the inside; the flags are reset
                            // afterwards so later blocks render normally.
                            if (block.getRenderType() != 0 || x != cacheX || y != cacheY || z != cacheZ) continue;
                            blockRenderer.setRenderAllFaces(true);
                            blockRenderer.setRenderFromInside(true);
                            blockRenderer.renderBlock(block, x, y, z);
                            blockRenderer.setRenderAllFaces(false);
                            blockRenderer.setRenderFromInside(false);
                        }
                    }
                }
                if (hasRenderedBlock)
                {
                    this.layerDirty[pass] = false;
                }
                if (layerStarted)
                {
                    this.finishLayer(pass, GameClient.getInstance().viewEntity, true);
                }
                if (hasMoreLayers) continue;
                break;
            }
            cache.releaseCache();
        }
        // Diffs old and new tile entities: with old {A,B} and current {B,C}, C is added to
        // worldTileEntities and A is removed.
        HashSet newEntities = new HashSet();
        newEntities.addAll(this.tileEntities);
        newEntities.removeAll(oldEntities);
        this.worldTileEntities.addAll(newEntities);
        oldEntities.removeAll(this.tileEntities);
        this.worldTileEntities.removeAll(oldEntities);
        this.hasRenderedLayer = BlockPos.renderedLayer;
        this.hasCompiled = true;
        this.compileCount++;
        this.isInitialized = true;
        this.needsSync = false;
        this.passEmpty[0] = this.layerDirty[0];
        this.passEmpty[1] = this.layerDirty[1];
        // The region counts as complete only when neither pass rendered anything.
        this.isComplete = this.passEmpty[0] && this.passEmpty[1];
        // Hands over the sorted-quad result gathered in finishLayer, or null if none was produced.
        this.pendingTask = this.pendingSlice;
        this.rebuildPending = false;
        this.enqueueForRebuild();
        return true;
    }

    /**
     * Opens the sub-list at the current set, pass and slice; in non-simple mode it pushes a matrix
     * that finishLayer pops, so the mode must not change between the two calls.
     */
    protected void buildLayer(int pass)
    {
        GL11.glNewList(this.listIds[this.listIndex][pass][this.layerCounts[pass]], 4864);
        this.renderState.setRenderingChunk(true);
        if (PackSources.isSimpleRender())
        {
            this.renderState.startDrawingQuads();
            this.renderState.setTranslation(-this.cameraOffsetX, 0.0, -this.cameraOffsetZ);
        }
        else
        {
            GL11.glPushMatrix();
            this.translateToOrigin();
            float shrink = 1.000001f;
            GL11.glTranslatef((float)(-8.0f), (float)(-8.0f), (float)(-8.0f));
            GL11.glScalef((float)shrink, (float)shrink, (float)shrink);
            GL11.glTranslatef((float)8.0f, (float)8.0f, (float)8.0f);
            this.renderState.startDrawingQuads();
            // Offsets vertices by the chunk corner so geometry is stored relative to the region
            // rather than in world coordinates.
            this.renderState.setTranslation((double)(-this.chunkX), (double)(-this.chunkY), (double)(-this.chunkZ));
        }
    }

    protected void finishLayer(int pass, ChunkCache viewer, boolean allVisible)
    {
        // In fast-translucent mode, pass 1 quads that hold geometry are sorted by the viewer
        // position, and results from several slices are merged into one pendingSlice.
        if (PackSources.isFastTranslucent() && pass == 1 && !this.layerDirty[pass])
        {
            ChunkCompileTask task = this.renderState.sortQuads((float)viewer.posX, (float)viewer.posY, (float)viewer.posZ);
            if (this.pendingSlice == null)
            {
                this.pendingSlice = task;
            }
            else
            {
                this.pendingSlice.merge(task);
            }
        }
        // Accumulates vertex counts across every slice and pass of one compile.
        this.vertexCount += this.renderState.draw();
        this.renderState.setRenderingChunk(false);
        if (!PackSources.isSimpleRender())
        {
            GL11.glPopMatrix();
        }
        GL11.glEndList();
        // Resets the tessellator offset so later users do not inherit this region's translation.
        this.renderState.setTranslation(0.0, 0.0, 0.0);
    }

    /**
     * Master list displayListBase+pass calls sub-lists 0 through layerCounts[pass] of the current
     * set; if pass 0 used three slices, it calls three ids.
     */
    public void swapLists()
    {
        for (int pass = 0; pass < 2; ++pass)
        {
            if (this.passEmpty[pass]) continue;
            GL11.glNewList(this.displayListBase + pass, 4864);
            for (int layer = 0; layer <= this.layerCounts[pass]; ++layer)
            {
                GL11.glCallList(this.listIds[this.listIndex][pass][layer]);
            }
            GL11.glEndList();
        }
        // After the flip, the new set's slots up to the same counts are re-recorded as empty
        // lists, and the counts go back to 0 for the next compile.
        this.listIndex = this.listIndex == 0 ? 1 : 0;
        for (int pass = 0; pass < 2; ++pass)
        {
            if (this.passEmpty[pass]) continue;
            for (int layer = 0; layer <= this.layerCounts[pass]; ++layer)
            {
                GL11.glNewList(this.listIds[this.listIndex][pass][layer], 4864);
                GL11.glEndList();
            }
        }
        for (int pass = 0; pass < 2; ++pass)
        {
            this.layerCounts[pass] = 0;
        }
    }
}
