// Stand-in for the game engine's statistics file: the value counted for each statistic.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StatCounter {
    private final Map<BaseNode, Integer> values = new HashMap<>();

    public int getValue(BaseNode stat) {
        return this.values.getOrDefault(stat, 0);
    }

    public void setValue(BaseNode stat, int value) {
        this.values.put(stat, value);
    }
}
