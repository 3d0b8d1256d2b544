// Stand-in for the game engine's block renderer: a block is drawn as a plain cube, each face that
// borders a block that is not an opaque cube (or every face, when all faces are asked for).
package unnamed;

public class BlockRenderer {
    // For each face: the neighbour's offset, then the face's four corners.
    private static final int[][] FACES = {
        {0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1},
        {0, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
        {0, 0, -1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0},
        {0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1},
        {-1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0},
        {1, 0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1}};

    private final BlockAccess blockAccess;
    private boolean renderAllFaces;
    private boolean renderFromInside;

    public BlockRenderer(BlockAccess blockAccess) {
        this.blockAccess = blockAccess;
    }

    public void setRenderAllFaces(boolean renderAllFaces) {
        this.renderAllFaces = renderAllFaces;
    }

    // From inside, each face's corners come in the opposite order.
    public void setRenderFromInside(boolean renderFromInside) {
        this.renderFromInside = renderFromInside;
    }

    /** Returns whether any face was drawn. */
    public boolean renderBlock(Block block, int x, int y, int z) {
        boolean drawn = false;
        for (int[] face : FACES) {
            if (!this.renderAllFaces && this.blockAccess.getBlockState(x + face[0], y + face[1], z + face[2]).isOpaqueCube()) {
                continue;
            }
            for (int i = 0; i < 4; i++) {
                int corner = 3 + 3 * (this.renderFromInside ? 3 - i : i);
                Tessellator.instance.addVertex(x + face[corner], y + face[corner + 1], z + face[corner + 2]);
            }
            drawn = true;
        }
        return drawn;
    }
}
