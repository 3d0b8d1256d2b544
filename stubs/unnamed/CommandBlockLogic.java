// Stand-in for the game engine's command of a command block.
package unnamed;

public class CommandBlockLogic {
}
