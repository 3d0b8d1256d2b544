// Stand-in for the game engine's door: open while bit 4 of its metadata is set; the path finder walks through it.
package unnamed;

public class DoorBlock extends Block {
    public DoorBlock() {
        super(Material.circuits);
    }

    // Whether the door is open.
    @Override
    public boolean isBlocked(BlockAccess world, int x, int y, int z) {
        return (world.sampleHeight(x, y, z) & 4) != 0;
    }
}
