// Stand-in for the game engine's scoreboard objective.
package unnamed;

public class ScoreObjective {
    private final String name;

    public ScoreObjective(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
