// Stand-in for the game engine's stronghold start: the first piece, which the others grow from; it holds the
// kinds of piece that may follow (each with its weight and limit), the pieces still to grow and the portal room.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChildStructurePiece extends StructurePiece {
    public StructureStart parent;
    public final List pending = new ArrayList();
    final List<ClassCounter> kinds = List.of(new ClassCounter(StrongholdRoom.class, 40, 0), new ClassCounter(StructureRoomPiece.class, 20, 0),
            new ClassCounter(StairsPiece.class, 5, 5), new MinLevelFilter(MobRoomPiece.class, 20, 1));

    public ChildStructurePiece(Random random, int x, int z) {
        this.orientation = random.nextInt(4);
        this.boundingBox = BoundingBox3.createBox(x, 64, z, -1, -1, 0, 5, 5, 5, this.orientation);
    }

    @Override
    public void addComponentParts(StructureStart start, List pieces, Random random) {
        this.addParts(this, pieces, random, 1, 1);
    }

    /** A piece of a kind picked by weight among those that may still follow at the depth, near the start. */
    @Override
    StructureStart grow(List pieces, Random random, int x, int y, int z, int orientation, int depth) {
        int pick = pickKind(this.kinds.stream().mapToInt(kind -> kind.isAvailableAt(depth) ? kind.weight : 0).toArray(), random);
        if (pick < 0 || depth > 50 || Math.abs(x - this.boundingBox.minX) > 112 || Math.abs(z - this.boundingBox.minZ) > 112) {
            return null;
        }
        StructureStart piece = addPiece(this.kinds.get(pick).type, pieces, this.pending, random, x, y, z, orientation, depth);
        this.kinds.get(pick).count += piece == null ? 0 : 1;
        return piece;
    }
}
