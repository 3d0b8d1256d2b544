package unnamed;

/**
 * Tests axis-aligned boxes against six planes held in rows 0 to 5 of clipMatrix. Each row is a, b,
 * c, d, and a point is inside when a*x + b*y + c*z + d > 0. Only columns 0 to 3 of those rows are
 * read here.
 */
public class Frustum {
    public float[][] clipMatrix  = new float[16][16];
    public float[]   projMatrix  = new float[16];
    public float[]   modelMatrix = new float[16];
    public float[]   viewMatrix  = new float[16];

    /**
     * Coordinates are cast to float before each plane test, so very large coordinates lose
     * precision.
     */
    public boolean isBoxVisible(double minX, double minY, double minZ,
                                double maxX, double maxY, double maxZ) {
        // A box is rejected only when all eight corners are outside one single plane. A box
        // straddling several planes still passes, so this test may accept boxes that are not
        // visible.
        for (int i = 0; i < 6; i++) {
            if (clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) minY +
                    clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) minY +
                            clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) maxY +
                            clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) maxY +
                            clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) minY +
                            clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) minY +
                            clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) maxY +
                            clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f &&
                    clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) maxY +
                            clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f) {
                // A corner lying exactly on a plane (value 0) counts as outside.
                return false;
            }
        }
        return true;
    }

    /**
     * For planes 0 to 3, any single corner outside rejects the box, so true requires the whole box
     * within those four planes. Planes 4 and 5 use the all-corners rule of isBoxVisible.
     */
    public boolean isBoxIntersecting(double minX, double minY, double minZ,
                                     double maxX, double maxY, double maxZ) {
        for (int i = 0; i < 6; i++) {
            if (i < 4) {
                if (clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) minY +
                        clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) minY +
                                clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) minY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) minY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f ||
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f) { return false; }
            } else {
                if (clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) minY +
                        clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) minY +
                                clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) minZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) minY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) minY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) minX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f &&
                        clipMatrix[i][0] * (float) maxX + clipMatrix[i][1] * (float) maxY +
                                clipMatrix[i][2] * (float) maxZ + clipMatrix[i][3] <= 0.0f) { return false; }
            }
        }
        return true;
    }
}
