// Stand-in for one of the game engine's server commands.
package unnamed;

public class ServerCommand11 extends Command {
}
