/*
 * One line of chat: its component, the tick it was made on and a sequence number. It also carries
 * a deferred flag that starts true for a flagged FlaggedRenderable component and can be changed
 * later.
 */
package unnamed;

public class ChatLine {
   private final int creationTick;
   private final TextComponent component;
   private final int sequence;
   private boolean deferred;
   
   public ChatLine(int creationTick, TextComponent component, int sequence) {
      this.component = component;
      this.creationTick = creationTick;
      this.sequence = sequence;
      // Any other component starts not deferred.
      if (component instanceof FlaggedRenderable && ((FlaggedRenderable)component).isFlagged()) {
         this.deferred = true;
      }
   }
   
   public TextComponent getComponent() {
      return this.component;
   }
   
   public int getCreationTick() {
      return this.creationTick;
   }
   
   public int getSequence() {
      return this.sequence;
   }
   
   public boolean isDeferred() {
      return this.deferred;
   }
   
   public void setDeferred(boolean deferred) {
      this.deferred = deferred;
   }
}
