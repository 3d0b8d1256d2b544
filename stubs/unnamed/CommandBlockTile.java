// Stand-in for the game engine's command block entity, which holds its command.
package unnamed;

public class CommandBlockTile extends BlockEntity {
    private final CommandBlockLogic logic = new CommandBlockLogic();

    public CommandBlockLogic getLogic() {
        return this.logic;
    }
}
