/*
 * Packet carrying an entity id and a type code, written as an int followed by a single byte.
 */
package unnamed;

public class TypedIdPacket extends Packet {
   private int id;
   private int type;

   public TypedIdPacket() {
   }

   public TypedIdPacket(Entity entity, int type) {
      this.id = entity.getEntityId();
      this.type = type;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.id = buffer.readInt();
      // Only one byte is sent, so type must fit in a byte to survive the round trip.
      this.type = buffer.readByte();
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeInt(this.id);
      buffer.writeByte(this.type);
   }

   public void handle(PacketHandler handler) {
      handler.handle(this);
   }

   @Override
   public String toString() {
      return String.format("id=%d, type=%d", this.id, this.type);
   }

   public int getType() {
      return this.type;
   }

   @Override
   public void accept(PacketVisitor visitor) {
      // A visitor that is not a PacketHandler makes this cast throw ClassCastException.
      this.handle((PacketHandler)visitor);
   }
}
