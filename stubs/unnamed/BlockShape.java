// Stand-in for the game engine's map colour of a block: one of a fixed set, known by its index.
package unnamed;

public class BlockShape {
    private static final BlockShape[] DYED = new BlockShape[16];
    public static final BlockShape none = new BlockShape(0);
    public static final BlockShape SQUARE = new BlockShape(1);
    public static final BlockShape ROUND = new BlockShape(2);

    public final int index;

    private BlockShape(int index) {
        this.index = index;
    }

    /** The map colour of a dyed block, by its metadata (its colour). */
    public static BlockShape forIndex(int meta) {
        int colour = meta & 15;
        if (DYED[colour] == null) {
            DYED[colour] = new BlockShape(16 + colour);
        }
        return DYED[colour];
    }
}
