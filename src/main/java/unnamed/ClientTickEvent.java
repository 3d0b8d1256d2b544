/*
 * An event with no data, posted by ClientHandler on each game tick.
 */
package unnamed;

public class ClientTickEvent extends StructureComponentBase {

}
