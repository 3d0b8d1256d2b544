// Stand-in for the game engine's block renderer: a block shown on its own (held, or as an item) is
// drawn as a unit cube centred on the origin.
package unnamed;

public class BlockRenderer {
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
