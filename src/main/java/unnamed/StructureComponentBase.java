package unnamed;

/**
 * The base of every event that the client's EventBus carries.
 */
public class StructureComponentBase {
}
