/*
 * Adds visit callbacks for Packet and Message to ExtendedPacketVisitor.
 */
package unnamed;

public interface Visitor extends ExtendedPacketVisitor {

  public void visit(Packet packet);

  public void visit(Message message);
}
