package unnamed;

/**
 * Posted by the game when a world has been loaded.
 */
public class WorldLoadEvent extends StructureComponentBase {
}
