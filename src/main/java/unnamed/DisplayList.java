package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayList {
   private static final Plugin renderState = GameClient.getGame().plugin;
   private final int listId;
   private final ResourceLocation setup;

   public DisplayList(int listId, ResourceLocation setup) {
      this.listId = listId;
      this.setup = setup;
   }

   public void draw() {
      if (this.setup == null) {
         GL11.glDisable(3553);
      } else {
         renderState.bind(this.setup);
      }

      GL11.glCallList(this.listId);
      if (this.setup == null) {
         GL11.glEnable(3553);
      }

   }

   public void delete() {
      GL11.glDeleteLists(this.listId, 1);
   }
}
