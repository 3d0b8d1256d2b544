// Stand-in for the game engine's item statistics tables, indexed by item id: the first, second and
// third column of the item statistics list.
package unnamed;

public class MapTiles {
    public static final BaseNode[] firstColumn = new BaseNode[32000];
    public static final BaseNode[] secondColumn = new BaseNode[32000];
    public static final BaseNode[] thirdColumn = new BaseNode[32000];
}
