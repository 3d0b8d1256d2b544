/*
 * A 5×5×5 room piece for a generated structure. createPiece builds the box from the given point
 * and variant, and returns the piece only when the box is valid and intersects no existing piece;
 * otherwise it returns null. Child pieces are added through the start piece, vertically for
 * orientations 2 and 3 and horizontally otherwise. Building fills the walls, places a door and
 * clears an opening on one x side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends StructurePiece {
    public StructureRoomPiece() {
    }

    public StructureRoomPiece(int componentType, Random random, BoundingBox3 boundingBox, int variant) {
        super(componentType);
        this.orientation = variant;
        this.doorType = randomDoor(random);
        this.boundingBox = boundingBox;
    }

    @Override
    public void addComponentParts(StructureStart start, List pieces, Random random) {
        if (this.orientation == 2 || this.orientation == 3) {
            this.buildVerticalRoom((ChildStructurePiece) start, pieces, random, 1, 1);
        } else {
            this.buildHorizontalRoom((ChildStructurePiece) start, pieces, random, 1, 1);
        }
    }

    public static StructureRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int variant, int componentType) {
        // The box is five blocks along each axis, offset by -1, -1, 0 from the given point, with
        // variant passed as its orientation.
        BoundingBox3 boundingBox = BoundingBox3.createBox(x, y, z, -1, -1, 0, 5, 5, 5, variant);
        return isValidBox(boundingBox) && StructureStart.findIntersecting(pieces, boundingBox) == null ? new StructureRoomPiece(componentType, random, boundingBox, variant) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox3 boundingBox) {
        // If liquid is found in the box, nothing is placed and false is returned.
        if (this.hasLiquid(world, boundingBox)) {
            return false;
        } else {
            fillWithBlockStates(world, boundingBox, 0, 0, 0, 4, 4, 4, true, random, BlockStates.WALL);
            // The door sits at local (1,1,0) on the z=0 wall.
            placeDoor(world, random, boundingBox, this.doorType, 1, 1, 0);

            if (this.orientation != 2 && this.orientation != 3) {
                // Clears y 1–3 and z 1–3 in the x=4 wall; orientations 2 and 3 clear the x=0 wall
                // instead.
                fillWithBlocks(world, boundingBox, 4, 1, 1, 4, 3, 3, Blocks.air, Blocks.air, false);
            } else {
                fillWithBlocks(world, boundingBox, 0, 1, 1, 0, 3, 3, Blocks.air, Blocks.air, false);
            }

            return true;
        }
    }
}
