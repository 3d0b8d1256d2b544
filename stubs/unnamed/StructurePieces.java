// Stand-in for the game engine's village pieces: the road that starts at a place, when one fits there.
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePieces {
    public static StructureStart placeChild(StructureComponent start, List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
        BoundingBox3 box = LengthedPiece.findPiece(start, pieces, random, x, y, z, orientation);
        if (box == null) {
            return null;
        }
        LengthedPiece road = new LengthedPiece(start, componentType, random, box, orientation);
        pieces.add(road);
        start.pending.add(road);
        return road;
    }
}
