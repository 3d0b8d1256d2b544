// Stand-in for the game engine's fortress start: the first piece, with exits ahead and on both sides, which
// the others grow from; it holds the kinds of piece that may follow (each with its weight and limit) and the
// pieces still to grow.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorldGenRegion extends StructurePiece2 {
    public final ArrayList pendingPieces = new ArrayList();
    final List<LimitedCounter> kinds = List.of(new LimitedCounter(ChestRoomPiece.class, 20, 0), new LimitedCounter(SmallHutPiece.class, 30, 0),
            new LimitedCounter(ExtendedHutPiece.class, 10, 4));

    public WorldGenRegion(Random random, int x, int z) {
        this.orientation = random.nextInt(4);
        this.boundingBox = BoundingBox3.createBox(x, 64, z, -1, 0, 0, 5, 7, 5, this.orientation);
    }

    @Override
    public void addComponentParts(StructureStart start, List pieces, Random random) {
        this.addMainRoom(this, pieces, random, 1, 0, true);
        this.addSideRoom(this, pieces, random, 0, 1, true);
        this.addPorch(this, pieces, random, 0, 1, true);
    }

    /** A piece of a kind picked by weight among those under their limit, near the start. */
    @Override
    StructureStart grow(List pieces, Random random, int x, int y, int z, int orientation, int depth) {
        int pick = pickKind(this.kinds.stream().mapToInt(kind -> kind.hasCapacityFor(depth) ? kind.weight : 0).toArray(), random);
        if (pick < 0 || depth > 30 || Math.abs(x - this.boundingBox.minX) > 112 || Math.abs(z - this.boundingBox.minZ) > 112) {
            return null;
        }
        StructureStart piece = addPiece(this.kinds.get(pick).type, pieces, this.pendingPieces, random, x, y, z, orientation, depth);
        this.kinds.get(pick).count += piece == null ? 0 : 1;
        return piece;
    }
}
