package unnamed;

/**
 * Posted by the game when it has left a server.
 */
public class DisconnectEvent extends StructureComponentBase {
}
