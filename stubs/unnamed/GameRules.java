// Stand-in for the game engine's game rules: named switches, on unless set off.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, Boolean> rules = new HashMap<>();

    public boolean getBoolean(String name) {
        return this.rules.getOrDefault(name, true);
    }

    public void setRule(String name, boolean value) {
        this.rules.put(name, value);
    }
}
