// Stand-in for the game engine's item as blocks, drops and statistics name it: an item with its id.
package unnamed;

public class BlockBehavior extends Item {
    public final int id;

    public BlockBehavior(int id) {
        this.id = id;
    }

    public static int getId(BlockBehavior item) {
        return item.id;
    }
}
