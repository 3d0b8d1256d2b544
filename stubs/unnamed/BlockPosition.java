// Stand-in for the game engine's block position under the name that the block sets use; it is BlockPos3.
package unnamed;

public class BlockPosition extends BlockPos3 {
    public BlockPosition(int x, int y, int z) {
        super(x, y, z);
    }
}
