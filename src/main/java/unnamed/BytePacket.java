/*
 * Holds one int that is serialized with a single byte write and read, and routes itself to a
 * BytePacketVisitor through accept.
 */
package unnamed;

public class BytePacket extends Packet {
   private int value;

   public BytePacket() {
   }

   public BytePacket(int value) {
      this.value = value;
   }

   public void visit(BytePacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void read(DataStream stream) {
      this.value = stream.readByte();
   }

   @Override
   public void write(DataStream stream) {
      stream.writeByte(this.value);
   }

   @Override
   public void accept(ExtendedPacketVisitor visitor) {
      // The cast requires the visitor to also implement BytePacketVisitor.
      this.visit((BytePacketVisitor)visitor);
   }
}
