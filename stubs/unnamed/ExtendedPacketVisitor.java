// Stand-in for the game engine's connection handler type: what a packet is handed to once it is read.
package unnamed;

public interface ExtendedPacketVisitor {
}
