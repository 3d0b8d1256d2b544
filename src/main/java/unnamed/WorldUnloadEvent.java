package unnamed;

/**
 * Posted by the game when its world is unloaded.
 */
public class WorldUnloadEvent extends StructureComponentBase {
}
