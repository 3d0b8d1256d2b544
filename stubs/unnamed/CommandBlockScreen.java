// Stand-in for the game engine's screen that edits a command block's command.
package unnamed;

public class CommandBlockScreen extends Screen {
    public final CommandBlockLogic logic;

    public CommandBlockScreen(CommandBlockLogic logic) {
        this.logic = logic;
    }
}
