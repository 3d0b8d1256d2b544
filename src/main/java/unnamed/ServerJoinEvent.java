package unnamed;

/**
 * Posted by the game when it has joined a server.
 */
public class ServerJoinEvent extends StructureComponentBase {
}
