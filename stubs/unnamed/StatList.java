// Stand-in for the game engine's statistics: the blocks mined, one statistic for each block id, known by name.
package unnamed;

public class StatList {
    public static final String[] mineBlockStatArray = new String[4096];

    static {
        for (int id = 0; id < mineBlockStatArray.length; id++) {
            mineBlockStatArray[id] = "stat.mineBlock." + id;
        }
    }
}
