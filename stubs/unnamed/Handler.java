// Stand-in for the game engine's connection handler type, as the entity packets name it.
package unnamed;

public interface Handler extends ExtendedPacketVisitor {
}
