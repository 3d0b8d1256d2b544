/*
 * Builds a 16-block cube of the world into OpenGL display lists, in up to two render passes, and
 * double-buffers them. rebuild walks every block of the chunk through a cached region one block
 * wider on each side. It opens a pass's list lazily through compilePass and closes it through
 * renderPass, while recording which passes drew geometry and which tile entities to render.
 * swapDisplayLists must follow rebuild: it puts the freshly compiled pair of lists into use,
 * empties the old pair and refreshes the overlay list. rebuildChunk runs the two in that order.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class DisplayListChunkRenderer extends ChunkRenderer {
    /**
     * Base of a pair of display lists allocated at construction, one per pass. rebuild compiles
     * into this pair while displayListBase holds the pair being shown, and swapDisplayLists
     * exchanges the two.
     */
    private int primaryListId;
    /**
     * Set once from the superclass's displayListBase at construction and not moved by later swaps;
     * it holds the box outline compiled in swapDisplayLists and is the only list callDisplayList
     * calls.
     */
    private int overlayListId;
    /**
     * Indexed by pass; true means the pass drew nothing in the last rebuild, either because
     * renderBlock never returned true or because the pass was skipped. swapDisplayLists copies it
     * into passEmpty.
     */
    public boolean[] passDirty = new boolean[2];
    /**
     * Sorted translucent quads from pass 1, or null; swapDisplayLists hands it on as pendingTask.
     */
    public ChunkCompileTask cachedRender;
    private Tessellator tessellator = null;

    public DisplayListChunkRenderer(World world, List list, int x, int y, int z, int displayListBase) {
        super(world, list, x, y, z, displayListBase);
        primaryListId = GameClient.getInstance().renderDispatcher.listAllocator.allocate(2);
        overlayListId = this.displayListBase + 2;
    }

    @Override
    public void setPosition(int x, int y, int z) {
        // A renderer that the update thread is rebuilding moves only once the thread is done with it.
        if(isRebuilding) {
            RenderBridge.flush();
        }
        super.setPosition(x, y, z);
    }

    @Override
    public void rebuildChunk(ChunkCache view) {
        if(world != null) {
            rebuild((RenderUpdateListener) null);
            // Swapping only after the rebuild puts the newly compiled lists into use; swapping
            // first would show the previous contents.
            swapDisplayLists();
        }
    }

    public void rebuild(RenderUpdateListener listener) {
        if(world != null) {
            needsUpdate = false;
            int x = chunkX;
            int y = chunkY;
            int z = chunkZ;
            int x2 = chunkX + 16;
            int y2 = chunkY + 16;
            int z2 = chunkZ + 16;

            // Every pass starts out marked empty and is cleared below only if it draws something.
            for(int i = 0; i < passDirty.length; ++i) {
                passDirty[i] = true;
            }

            // Cleared here and read back into hasRenderedLayer at the end, so hasRenderedLayer records
            // only what happened during this rebuild.
            BlockPos.renderedLayer = false;
            // Snapshot of the previous tile entities, so worldTileEntities can be updated by
            // difference at the end.
            HashSet set = new HashSet();
            set.addAll(tileEntities);
            tileEntities.clear();
            ChunkCache viewEntity = GameClient.getInstance().viewEntity;
            // The viewer's block cell, compared with each block's coordinates below.
            int cx = MathHelper.floor(viewEntity.posX);
            int cy = MathHelper.floor(viewEntity.posY);
            int cz = MathHelper.floor(viewEntity.posZ);
            // the cached region reaches this many blocks past the chunk on every side
            int border = 1;
            CachedBlockAccess region = new CachedBlockAccess(world, x - border, y - border, z - border, x2 + border, y2 + border, z2 + border, border);
            // An empty region compiles nothing, so both passes stay marked empty and tileEntities
            // stays cleared, which removes every previous tile entity from worldTileEntities
            // below.
            if(!region.isEmpty()) {
                ++compileCount;
                region.clearCache();
                BlockRenderer renderBlocks = new BlockRenderer(region);
                vertexCount = 0;
                cachedRender = null;
                renderState = Tessellator.instance;
                RenderUpdateListener.Pass updateState = new RenderUpdateListener.Pass();

                // Pass 0 always runs; pass 1 runs only if pass 0 met a block whose render pass is
                // higher.
                for(int pass = 0; pass < 2; ++pass) {
                    updateState.setPass(pass);
                    int needsNextPass = 0;
                    boolean rendered = false;
                    // The pass's display list is opened at the first non-air block, so a pass over
                    // nothing but air opens no list and renderPass is not called for it.
                    int started = 0;

                    for(int by = y; by < y2; ++by) {
                        // Once the pass has drawn something, the listener is told at the start of
                        // each new y layer, and renderState is reloaded from Tessellator.instance
                        // afterwards.
                        if(rendered && listener != null) {
                            listener.setPass(updateState);
                            renderState = Tessellator.instance;
                        }

                        for(int bz = z; bz < z2; ++bz) {
                            for(int bx = x; bx < x2; ++bx) {
                                Block block = region.getBlockState(bx, by, bz);
                                if(block.getMaterial() != Material.AIR) {
                                    if(started == 0) {
                                        started = 1;
                                        compilePass(pass);
                                    }

                                    boolean hasTile = block.hasTileEntity();
                                    // Tile entities are collected in pass 0 only, so each is added
                                    // once even when pass 1 runs.
                                    if(pass == 0 && hasTile) {
                                        TileEntity tileEntity = region.getTileEntity(bx, by, bz);
                                        if(TileEntityFilter.INSTANCE.isRenderable(tileEntity)) {
                                            tileEntities.add(tileEntity);
                                        }
                                    }

                                    int layer = block.getRenderPass();
                                    if(layer > pass) {
                                        needsNextPass = 1;
                                    }

                                    if(layer == pass) {
                                        rendered |= renderBlocks.renderBlock(block, bx, by, bz);
                                        // a block of render type 0 at the viewer's position is drawn again with both render flags on
                                        if(block.getRenderType() == 0 && bx == cx && by == cy && bz == cz) {
                                            renderBlocks.setRenderAllFaces(true);
                                            renderBlocks.setRenderFromInside(true);
                                            renderBlocks.renderBlock(block, bx, by, bz);
                                            renderBlocks.setRenderAllFaces(false);
                                            renderBlocks.setRenderFromInside(false);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if(rendered) {
                        passDirty[pass] = false;
                    }

                    if(started != 0) {
                        if(listener != null) {
                            listener.setPass(updateState);
                        }

                        renderState = Tessellator.instance;
                        renderPass(pass, GameClient.getInstance().viewEntity);
                    }

                    // Example: a chunk holding only pass-0 blocks leaves needsNextPass at 0, the
                    // loop ends, and passDirty[1] stays true.
                    if(needsNextPass == 0) {
                        break;
                    }
                }

                region.releaseCache();
            }

            // Example: old set {A, B} and new tileEntities {B, C} give added {C}, which joins
            // worldTileEntities, and set {A}, which is removed from it, while B is untouched.
            HashSet added = new HashSet();
            added.addAll(tileEntities);
            added.removeAll(set);
            worldTileEntities.addAll(added);
            set.removeAll(tileEntities);
            worldTileEntities.removeAll(set);
            hasRenderedLayer = BlockPos.renderedLayer;
            hasCompiled = true;
        }
    }

    protected void compilePass(int i) {
        // Opens list primaryListId + i, the back list for this pass, so the lists in use stay
        // intact while compiling.
        GL11.glNewList(primaryListId + i, 4864);
        renderState.setRenderingChunk(true);
        if(PackSources.isSimpleRender()) {
            renderState.startDrawingQuads();
            // In this mode only the X and Z camera offsets are subtracted, and no matrix is
            // pushed.
            renderState.setTranslation(-cameraOffsetX, 0.0D, -cameraOffsetZ);
        } else {
            // Pushed here and popped in renderPass under the same isSimpleRender test, so the two
            // checks must stay in step or the matrix stack becomes unbalanced.
            GL11.glPushMatrix();
            translateToOrigin();
            float f = 1.000001F;
            GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
            // The scale of 1.000001 between two opposite translations by 8 enlarges the chunk's
            // geometry by one part in a million about a shifted point rather than the origin.
            GL11.glScalef(f, f, f);
            GL11.glTranslatef(8.0F, 8.0F, 8.0F);
            renderState.startDrawingQuads();
            // Blocks are rendered at world block coordinates, so subtracting chunkX, chunkY and
            // chunkZ leaves coordinates relative to the chunk.
            renderState.setTranslation((double) (-this.chunkX), (double) (-this.chunkY), (double) (-this.chunkZ));
        }

    }

    protected void renderPass(int i, ChunkCache entity) {
        // Quads are sorted by the viewer's position only for pass 1, when fast translucency is on
        // and the pass drew something.
        if(PackSources.isFastTranslucent() && i == 1 && !passDirty[i]) {
            cachedRender = renderState.sortQuads((float) entity.posX, (float) entity.posY, (float) entity.posZ);
        }

        // vertexCount sums the result of draw over both passes, having been zeroed in rebuild.
        vertexCount += renderState.draw();
        renderState.setRenderingChunk(false);
        if(!PackSources.isSimpleRender()) {
            GL11.glPopMatrix();
        }

        GL11.glEndList();
        // Resetting the translation keeps the offsets set in compilePass from carrying over to
        // later users of the tessellator.
        renderState.setTranslation(0.0D, 0.0D, 0.0D);
    }

    public void swapDisplayLists() {
        // the freshly compiled lists take the place of the ones in use
        int tmp = this.displayListBase;
        this.displayListBase = primaryListId;
        primaryListId = tmp;

        for(int i = 0; i < 2; ++i) {
            // An old list whose pass was not empty is emptied here, so it carries no earlier
            // geometry into the next use.
            if(!passEmpty[i]) {
                GL11.glNewList(primaryListId + i, 4864);
                GL11.glEndList();
            }
        }

        for(int i = 0; i < 2; ++i) {
            // passEmpty now describes the lists just put into use, and the loop above reads it at
            // the next swap.
            passEmpty[i] = passDirty[i];
        }

        isComplete = passEmpty[0] && passEmpty[1];
        // hasDisplayList is cleared right after, so the outline is compiled at most once each time
        // that flag is set.
        if(hasDisplayList && !isComplete()) {
            GL11.glNewList(overlayListId, 4864);
            BoxRenderer.renderBox(AxisAlignedBB.create(localMinX, localMinY, localMinZ, localMinX + 16, localMinY + 16, localMinZ + 16));
            GL11.glEndList();
            hasDisplayList = false;
        }

        // The sorted translucent data moves to pendingTask, which is null when pass 1 was not
        // sorted in the last rebuild.
        pendingTask = cachedRender;
        isInitialized = true;
        isLoaded = false;
        enqueueForRebuild();
    }

    @Override
    public void callDisplayList() {
        GL11.glCallList(overlayListId);
    }
}
