// Stand-in for the game engine's command manager: the commands by name.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandHandler {
    private final Map<String, Command> commands = new LinkedHashMap<>();

    public Command register(Command command) {
        this.commands.put(command.getName(), command);
        return command;
    }

    public Map<String, Command> getCommands() {
        return this.commands;
    }
}
