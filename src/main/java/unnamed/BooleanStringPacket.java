/*
 * Carries a boolean flag and a string as one packet, and dispatches itself to a PieceVisitor
 * through accept.
 */
package unnamed;

public class BooleanStringPacket extends AbstractPacket {
   private boolean flag;
   private String text;

   public BooleanStringPacket() {
   }

   public BooleanStringPacket(boolean flag, String text) {
      this.flag = flag;
      this.text = text;
   }

   @Override
   public void write(DataStream stream) {
      stream.writeBoolean(this.flag);
      stream.writeString(this.text);
   }

   @Override
   public void read(DataStream stream) {
      this.flag = stream.readBoolean();
      // Must read in the same order that write emits: the boolean first, then the string.
      this.text = stream.readString(52);
   }

   @Override
   public void accept(PieceVisitor visitor) {
      visitor.visit(this);
   }

   public boolean getFlag() {
      return this.flag;
   }

   public String getText() {
      return this.text;
   }
}
