// Stand-in for the game engine's block renderer. In a chunk, a block is drawn as a plain cube, each face
// that borders a block that is not an opaque cube (or every face, when all faces are asked for); a block
// shown on its own (held, or as an item) is drawn as a unit cube centred on the origin.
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

    public static void drawBlock(Block block, int meta, float brightness) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.setColorOpaqueF(brightness, brightness, brightness);
        for (int axis = 0; axis < 3; axis++) {
            for (double side = -0.5; side <= 0.5; side += 1.0) {
                for (int corner = 0; corner < 4; corner++) {
                    double[] point = new double[3];
                    point[axis] = side;
                    point[(axis + 1) % 3] = corner == 1 || corner == 2 ? 0.5 : -0.5;
                    point[(axis + 2) % 3] = corner >= 2 ? 0.5 : -0.5;
                    tessellator.addVertexWithUV(point[0], point[1], point[2], corner == 1 || corner == 2 ? 1.0 : 0.0, corner >= 2 ? 1.0 : 0.0);
                }
            }
        }
        tessellator.draw();
    }
}
