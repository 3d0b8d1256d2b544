/*
 * Builds and holds the OpenGL display lists for one 16×16×16 block region and decides when they
 * must be recorded again. setPosition places the region and flags it for rebuilding. rebuildChunk
 * then scans its blocks through a CachedBlockAccess in up to two passes, recording each pass into
 * its own list through a compileLayer/finishLayer pair. It also reconciles the renderable tile
 * entities with the shared worldTileEntities list. Afterwards the renderer hands itself to the
 * dispatcher unless both passes came out empty. checkVisibility and updateDistances feed frustum
 * culling and distance ordering, and renderTranslucent re-records the translucent list from quad
 * state saved during the rebuild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ChunkRenderer {
   /**
    * Squared 3D distance from an entity to the region centre, written by updateDistances.
    */
   public float distanceSq;
   public int offsetZ;
   /**
    * List shared with the caller; rebuildChunk adds only tile entities newly found here and
    * removes only those no longer found here.
    */
   protected List worldTileEntities;
   public int sortIndex;
   public double cameraY;
   public double cameraX;
   public boolean isLoaded;
   /**
    * One flag per pass; it stays true unless some block rendered in that pass reported output.
    */
   public boolean[] passEmpty;
   /**
    * Position masked into 0..1023 and used for the GL translation; the offset fields hold the
    * remainder (x minus this value).
    */
   public int localMinZ;
   public AxisAlignedBB boundingBox;
   public int centerX;
   /**
    * Set by setNeedsUpdate and cleared at the start of a rebuild, so a request arriving
    * mid-rebuild survives for the next one.
    */
   public volatile boolean needsUpdate;
   public boolean isInitialized;
   public boolean isVisible;
   /**
    * Quad-sort state from pass 1, later replayed by renderTranslucent; stays null unless fast
    * translucency is on and pass 1 drew something.
    */
   protected ChunkCompileTask pendingTask;
   public int offsetY;
   public static volatile int compileCount;
   public int chunkZ;
   /**
    * First of three consecutive lists: base+0 and base+1 hold the two passes, base+2 holds the
    * bounding box.
    */
   protected int displayListBase;
   public boolean hasRenderedLayer;
   public volatile boolean isRebuilding;
   public double cameraZ;
   public int localMinX;
   public int chunkX;
   protected int vertexCount;
   public int offsetX;
   public boolean needsSync;
   public int centerZ;
   public double horizontalDistSq;
   public int localMinY;
   protected boolean hasCompiled;
   public World world;
   /**
    * True when both passes are empty; a renderer marked this way is not enqueued.
    */
   protected boolean isComplete;
   public boolean isOutdated;
   /**
    * Set by setPosition so the next rebuild re-records the box list at base+2.
    */
   protected boolean hasDisplayList;
   protected Tessellator renderState = Tessellator.instance;
   public boolean isDeleted;
   public int centerY;
   public int chunkY;
   public List tileEntities;
   public int pendingFlags;
   /**
    * Subtracted from vertex positions only in simple-render mode.
    */
   public static int cameraOffsetX;
   public static int cameraOffsetZ;
   public boolean isFullyInside;
   public RenderDispatcher dispatcher;

   static {
      cameraOffsetZ = 0;
      cameraOffsetX = 0;
      compileCount = 0;
   }

   /**
    * chunkX starts at -999, so setPosition treats any x other than -999 as a move and runs its
    * full setup. needsUpdate is cleared afterwards, so a new renderer waits for an explicit
    * setNeedsUpdate.
    */
   public ChunkRenderer(World world, List worldTileEntities, int x, int y, int z, int displayListBase) {
      super();
      this.dispatcher = GameClient.getInstance().renderDispatcher;
      this.tileEntities = new ArrayList();
      this.passEmpty = new boolean[]{true, true};
      this.needsSync = false;
      this.isFullyInside = false;
      this.hasDisplayList = false;
      this.isRebuilding = false;
      this.displayListBase = -1;
      this.isComplete = true;
      this.isVisible = false;
      this.isInitialized = true;
      this.hasCompiled = false;
      this.world = world;
      this.pendingTask = null;
      this.worldTileEntities = worldTileEntities;
      this.displayListBase = displayListBase;
      this.chunkX = -999;
      this.setPosition(x, y, z);
      this.needsUpdate = false;
   }

   /**
    * Does nothing when the coordinates are unchanged. For x=1040, localMinX=1040&1023=16 and
    * offsetX=1024; for x=-16, two's-complement masking gives localMinX=1008 and offsetX=-1024.
    */
   public void setPosition(int x, int y, int z) {
      if (x != this.chunkX || y != this.chunkY || z != this.chunkZ) {
         this.reset();
         this.chunkX = x;
         this.chunkY = y;
         this.chunkZ = z;
         this.centerX = x + 8;
         this.centerY = y + 8;
         this.centerZ = z + 8;
         this.localMinX = x & 1023;
         this.localMinY = y;
         this.localMinZ = z & 1023;
         this.offsetX = x - this.localMinX;
         this.offsetY = y - this.localMinY;
         this.offsetZ = z - this.localMinZ;
         this.boundingBox = AxisAlignedBB.create((double)x, (double)y, (double)z, (double)(x + 16), (double)(y + 16), (double)(z + 16));
         this.hasDisplayList = true;
         this.setNeedsUpdate();
         this.needsSync = false;
      }

   }

   /**
    * Pairs with compileLayer's tessellator translation by minus the chunk origin: vertices become
    * chunk-relative and GL places them at the masked origin.
    */
   protected void translateToOrigin() {
      GL11.glTranslatef((float)this.localMinX, (float)this.localMinY, (float)this.localMinZ);
   }

   /**
    * view supplies the eye position used to sort translucent quads; nothing happens while world is
    * null, as after dispose.
    */
   public void rebuildChunk(ChunkCache view) {
      if (this.world != null) {
         if (this.hasDisplayList) {
            // list at offset 2 holds the chunk's bounding box
            GL11.glNewList(this.displayListBase + 2, 4864);
            BoxRenderer.renderBox(AxisAlignedBB.create((double)this.localMinX, (double)this.localMinY, (double)this.localMinZ, (double)(this.localMinX + 16), (double)(this.localMinY + 16), (double)(this.localMinZ + 16)));
            GL11.glEndList();
            this.hasDisplayList = false;
         }

         this.isInitialized = true;
         this.needsSync = false;
         // Everything below runs only when an update was requested; otherwise the call only
         // records the box list and resets flags.
         if (this.needsUpdate) {
            this.needsUpdate = false;
            int minX = this.chunkX;
            int minY = this.chunkY;
            int minZ = this.chunkZ;
            int maxX = this.chunkX + 16;
            int maxY = this.chunkY + 16;
            int maxZ = this.chunkZ + 16;

            for(int i = 0; i < 2; ++i) {
               this.passEmpty[i] = true;
            }

            this.isComplete = true;
            // The static flag is cleared before rendering and copied into hasRenderedLayer
            // afterwards, so it captures only what happens during this rebuild.
            BlockPos.renderedLayer = false;
            // Snapshot of the old set, used later to work out which tile entities were added or
            // removed.
            HashSet previousTileEntities = new HashSet();
            previousTileEntities.addAll(this.tileEntities);
            this.tileEntities.clear();
            ChunkCache viewEntity = GameClient.getInstance().viewEntity;
            int eyeX = MathHelper.floor(viewEntity.posX);
            int eyeY = MathHelper.floor(viewEntity.posY);
            int eyeZ = MathHelper.floor(viewEntity.posZ);
            int margin = 1;
            // With margin 1 the cache spans one block beyond every face: 18 blocks wide for a
            // 16-block region.
            CachedBlockAccess blockAccess = new CachedBlockAccess(this.world, minX - margin, minY - margin, minZ - margin, maxX + margin, maxY + margin, maxZ + margin, margin);
            // When the cache is empty nothing is drawn, but the tile-entity reconciliation below
            // still runs with an empty list. That removes every previously registered tile entity
            // from the shared list.
            if (!blockAccess.isEmpty()) {
               ++compileCount;
               blockAccess.clearCache();
               BlockRenderer blockRenderer = new BlockRenderer(blockAccess);
               this.vertexCount = 0;
               this.pendingTask = null;
               this.renderState = Tessellator.instance;

               // Pass 1 runs only if pass 0 met a block whose render pass is higher; otherwise the
               // loop breaks and passEmpty[1] stays true.
               for(int pass = 0; pass < 2; ++pass) {
                  boolean hasNextPass = false;
                  boolean renderedAny = false;
                  boolean layerStarted = false;

                  for(int y = minY; y < maxY; ++y) {
                     for(int z = minZ; z < maxZ; ++z) {
                        for(int x = minX; x < maxX; ++x) {
                           Block block = blockAccess.getBlockState(x, y, z);
                           if (block.getMaterial() != Material.AIR) {
                              // The list for a pass is opened lazily, so a pass with no non-air
                              // blocks records nothing.
                              if (!layerStarted) {
                                 layerStarted = true;
                                 this.compileLayer(pass);
                              }

                              boolean hasTileEntity = block.hasTileEntity();
                              // Collected in pass 0 only, so each tile entity is added once even
                              // when a second pass runs.
                              if (pass == 0 && hasTileEntity) {
                                 TileEntity tileEntity = blockAccess.getTileEntity(x, y, z);
                                 if (TileEntityFilter.INSTANCE.isRenderable(tileEntity)) {
                                    this.tileEntities.add(tileEntity);
                                 }
                              }

                              int renderLayer = block.getRenderPass();
                              if (renderLayer > pass) {
                                 hasNextPass = true;
                              }

                              if (renderLayer == pass) {
                                 // Only the normal render counts toward renderedAny; the
                                 // inside-view render below does not.
                                 renderedAny |= blockRenderer.renderBlock(block, x, y, z);
                                 // the block the viewer stands in is also drawn from the inside
                                 if (block.getRenderType() == 0 && x == eyeX && y == eyeY && z == eyeZ) {
                                    blockRenderer.setRenderAllFaces(true);
                                    blockRenderer.setRenderFromInside(true);
                                    blockRenderer.renderBlock(block, x, y, z);
                                    blockRenderer.setRenderAllFaces(false);
                                    blockRenderer.setRenderFromInside(false);
                                 }
                              }
                           }
                        }
                     }
                  }

                  // Must come before finishLayer, which reads passEmpty[pass] to decide whether to
                  // sort translucent quads.
                  if (renderedAny) {
                     this.passEmpty[pass] = false;
                  }

                  if (layerStarted) {
                     this.finishLayer(pass, view);
                  }

                  if (!hasNextPass) {
                     break;
                  }
               }

               blockAccess.releaseCache();
            }

            // Example: previously {A,B}, now {B,C}. C is added to the shared list and A is removed
            // from it.
            HashSet addedTileEntities = new HashSet();
            addedTileEntities.addAll(this.tileEntities);
            addedTileEntities.removeAll(previousTileEntities);
            this.worldTileEntities.addAll(addedTileEntities);
            previousTileEntities.removeAll(this.tileEntities);
            this.worldTileEntities.removeAll(previousTileEntities);
            this.hasRenderedLayer = BlockPos.renderedLayer;
            this.hasCompiled = true;
            // A rebuild that drew nothing in either pass leaves isComplete true, and
            // enqueueForRebuild then does nothing.
            this.isComplete = this.passEmpty[0] && this.passEmpty[1];
            this.enqueueForRebuild();
         }

      }
   }

   /**
    * Opens list base+pass and must be followed by finishLayer, which ends the list and, outside
    * simple-render mode, pops the matrix pushed here. Simple mode keeps world coordinates shifted
    * by the camera offset, with no matrix change.
    */
   protected void compileLayer(int pass) {
      GL11.glNewList(this.displayListBase + pass, 4864);
      this.renderState.setRenderingChunk(true);
      if (PackSources.isSimpleRender()) {
         this.renderState.startDrawingQuads();
         this.renderState.setTranslation((double)(-cameraOffsetX), 0.0D, (double)(-cameraOffsetZ));
      } else {
         GL11.glPushMatrix();
         this.translateToOrigin();
         // scale slightly around the chunk centre to hide seams between chunks
         float scale = 1.000001F;
         GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
         GL11.glScalef(scale, scale, scale);
         GL11.glTranslatef(8.0F, 8.0F, 8.0F);
         this.renderState.startDrawingQuads();
         this.renderState.setTranslation((double)(-this.chunkX), (double)(-this.chunkY), (double)(-this.chunkZ));
      }

   }

   /**
    * vertexCount accumulates across passes; the tessellator translation is reset so later drawing
    * is unaffected.
    */
   protected void finishLayer(int pass, ChunkCache view) {
      if (PackSources.isFastTranslucent() && pass == 1 && !this.passEmpty[pass]) {
         this.pendingTask = this.renderState.sortQuads((float)view.posX, (float)view.posY, (float)view.posZ);
      }

      this.vertexCount += this.renderState.draw();
      this.renderState.setRenderingChunk(false);
      if (!PackSources.isSimpleRender()) {
         GL11.glPopMatrix();
      }

      GL11.glEndList();
      this.renderState.setTranslation(0.0D, 0.0D, 0.0D);
   }

   /**
    * Re-records list base+1 from the saved quad state. finishLayer then sorts again against the
    * current view position when fast translucency is on.
    */
   public void renderTranslucent(ChunkCache view) {
      if (this.pendingTask != null && !this.passEmpty[1]) {
         this.renderState = Tessellator.instance;
         this.compileLayer(1);
         this.renderState.restoreState(this.pendingTask);
         this.finishLayer(1, view);
      }

   }

   /**
    * Float arithmetic: an entity at (10,8,8) against centre (8,8,8) gives 4.
    */
   public float distanceSqTo(Entity entity) {
      float dx = (float)(entity.posX - (double)this.centerX);
      float dy = (float)(entity.posY - (double)this.centerY);
      float dz = (float)(entity.posZ - (double)this.centerZ);
      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * Clears render results only; needsUpdate, tile entities and position are kept.
    */
   public void reset() {
      for(int i = 0; i < 2; ++i) {
         this.passEmpty[i] = true;
      }

      this.isComplete = true;
      this.isVisible = false;
      this.hasCompiled = false;
      this.pendingTask = null;
   }

   /**
    * Nulling world makes any later rebuildChunk a no-op.
    */
   public void dispose() {
      this.reset();
      this.world = null;
   }

   /**
    * Valid for pass 0 or 1; base+2 is the box list, reached through callDisplayList.
    */
   public int getDisplayList(int pass) {
      return this.displayListBase + pass;
   }

   /**
    * isFullyInside is computed only for visible boxes with occlusion enabled; otherwise it is
    * forced to false.
    */
   public void checkVisibility(FrustumCheck frustum) {
      this.isVisible = frustum.isBoxInFrustum(this.boundingBox);
      if (this.isVisible && PackSources.isOcclusionEnabled()) {
         this.isFullyInside = frustum.isBoxFullyInside(this.boundingBox);
      } else {
         this.isFullyInside = false;
      }

   }

   /**
    * Draws the bounding-box list, not block geometry.
    */
   public void callDisplayList() {
      GL11.glCallList(this.displayListBase + 2);
   }

   public boolean isComplete() {
      return this.isComplete;
   }

   public void setNeedsUpdate() {
      this.needsUpdate = true;
   }

   /**
    * Skipped for deleted renderers and for ones with both passes empty.
    */
   protected void enqueueForRebuild() {
      if (!this.isComplete && !this.isDeleted) {
         GameClient.getInstance().renderDispatcher.enqueue(this);
      }

   }

   /**
    * The horizontal value ignores height: dx=3, dy=4, dz=0 gives 9, and distanceSq gives 25.
    */
   public void updateDistances(Entity entity) {
      double dx = entity.posX - (double)this.centerX;
      double dy = entity.posY - (double)this.centerY;
      double dz = entity.posZ - (double)this.centerZ;
      this.horizontalDistSq = dx * dx + dz * dz;
      this.distanceSq = (float)(this.horizontalDistSq + dy * dy);
   }
}
