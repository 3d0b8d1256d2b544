// Stand-in for the game engine's command of a command block: how often it ran, and the level that
// comparators read from it.
package unnamed;

public class CommandBlockLogic {
    public int runs;
    private int level;

    // Runs the command; the stand-in counts the runs.
    public void generate(World world) {
        this.runs++;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
