// Stand-in for the game engine's village piece: the village start that it belongs to, the houses beside it
// (the engine's houses are not here, so none is added) and the village's blocks.
package unnamed;

import java.util.List;
import java.util.Random;

public class OrientedPiece extends StructureStart {
    public OrientedPiece() {
    }

    public OrientedPiece(StructureComponent start, int componentType) {
        super(componentType);
    }

    protected StructureStart tryPlaceFirst(StructureComponent start, List pieces, Random random, int up, int along) {
        return this.nextPiece(start, pieces, random, 1, along, up);
    }

    protected StructureStart tryPlaceSecond(StructureComponent start, List pieces, Random random, int up, int along) {
        return this.nextPiece(start, pieces, random, 2, along, up);
    }

    /** The block that the village builds with in place of the block. */
    protected Block getBlock(Block block, int meta) {
        return block;
    }
}
