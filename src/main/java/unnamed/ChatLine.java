package unnamed;

public class ChatLine {
   private final int priority;
   private final TextComponent component;
   private final int sequence;
   private boolean deferred;
   
   public ChatLine(int priority, TextComponent component, int sequence) {
      this.component = component;
      this.priority = priority;
      this.sequence = sequence;
      if (component instanceof FlaggedRenderable && ((FlaggedRenderable)component).isFlagged()) {
         this.deferred = true;
      }
   }
   
   public TextComponent getComponent() {
      return this.component;
   }
   
   public int getPriority() {
      return this.priority;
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
