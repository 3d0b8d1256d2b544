// Stand-in for the game engine's scoreboard: objectives shown in display slots and scores per player.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final ScoreObjective[] displaySlots = new ScoreObjective[3];
    private final Map<String, Score> scores = new HashMap<>();

    // The server's scoreboard packets set these.
    public void setObjectiveInDisplaySlot(int slot, ScoreObjective objective) {
        this.displaySlots[slot] = objective;
    }

    public ScoreObjective getObjectiveInDisplaySlot(int slot) {
        return this.displaySlots[slot];
    }

    public Score getScore(String name, ScoreObjective objective) {
        return this.scores.computeIfAbsent(name + "\0" + objective.getName(), key -> new Score());
    }
}
