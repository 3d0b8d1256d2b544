/*
 * Wraps an OpenGL display list id, with an optional texture bound before the list is called. The
 * no-argument form instead reserves a block of 16384 lists, from which runs of consecutive ids are
 * handed out by raising a used counter.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayList {
   private static final TextureManager textureManager = GameClient.getInstance().getTextureManager();
   private final int listId;
   private final ResourceLocation texture;
   private int size = 1;
   private int used;

   public DisplayList(int listId, ResourceLocation texture) {
      this.listId = listId;
      this.texture = texture;
   }

   /** A block of 16384 lists, which DisplayListPool hands out in runs. */
   public DisplayList() {
      this(GL11.glGenLists(16384), null);
      this.size = 16384;
   }

   public void draw() {
      if (this.texture == null) {
         // Untextured lists turn GL_TEXTURE_2D off and back on after the call, so later drawing
         // still finds texturing enabled.
         GL11.glDisable(3553);
      } else {
         textureManager.bindTexture(this.texture);
      }

      GL11.glCallList(this.listId);
      if (this.texture == null) {
         GL11.glEnable(3553);
      }

   }

   public void delete() {
      GL11.glDeleteLists(this.listId, 1);
   }

   public boolean canAllocate(int len) {
      return this.used + len <= this.size;
   }

   public int allocate(int len) {
      this.used += len;
      // Returns the first id of the new run: with listId 1000 and used 4, allocate(3) makes used 7
      // and returns 1004. The bound is not checked here, so canAllocate must be asked first.
      return this.listId + this.used - len;
   }

   /** Makes every list of the block free again. */
   public void pooling() {
      this.used = 0;
   }

   public void dispose() {
      GL11.glDeleteLists(this.listId, this.size);
   }
}
