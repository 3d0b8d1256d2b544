package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends StructurePiece {
    public StructureRoomPiece() {
    }

    public StructureRoomPiece(int componentType, Random random, BoundingBox2 boundingBox, int variant) {
        super(componentType);
        this.variant = variant;
        this.variantSeed = createVariantSeed(random);
        this.bounds = boundingBox;
    }

    @Override
    public void addComponentParts(StructureUtil start, List pieces, Random random) {
        if (this.variant == 2 || this.variant == 3) {
            this.buildVerticalRoom((ChildStructurePiece) start, pieces, random, 1, 1);
        } else {
            this.buildHorizontalRoom((ChildStructurePiece) start, pieces, random, 1, 1);
        }
    }

    public static StructureRoomPiece createIfFits(List pieces, Random random, int x, int y, int z, int variant, int componentType) {
        BoundingBox2 boundingBox = BoundingBox2.createRoomBounds(x, y, z, -1, -1, 0, 5, 5, 5, variant);
        return isWithinLimits(boundingBox) && StructureUtil.findIntersecting(pieces, boundingBox) == null ? new StructureRoomPiece(componentType, random, boundingBox, variant) : null;
    }

    @Override
    public boolean buildRoom(World world, Random random, BoundingBox2 boundingBox) {
        if (this.isColliding(world, boundingBox)) {
            return false;
        } else {
            fillBoxRandomly(world, boundingBox, 0, 0, 0, 4, 4, 4, true, random, BlockStates.FILL_STATE);
            placeSeededPart(world, random, boundingBox, this.variantSeed, 1, 1, 0);

            if (this.variant != 2 && this.variant != 3) {
                fillBox(world, boundingBox, 4, 1, 1, 4, 3, 3, Blocks.PLANKS, Blocks.PLANKS, false);
            } else {
                fillBox(world, boundingBox, 0, 1, 1, 0, 3, 3, Blocks.PLANKS, Blocks.PLANKS, false);
            }

            return true;
        }
    }
}
