// Stand-in for the game engine's list of general statistics, in the order that they are shown.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemIndex {
    public static final List<BaseNode> items = new ArrayList<>();
}
