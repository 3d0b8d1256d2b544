/*
 * A structure piece holding a staircase: createPiece accepts its box only when valid and clear of
 * existing pieces, the start form links further pieces at offset 1, 1, and the world form builds
 * the stairs.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StairsPiece extends StructurePiece
{
    public StairsPiece() {}

    public StairsPiece(int type, Random random, BoundingBox3 boundingBox, int orientation)
    {
        super(type);
        this.orientation = orientation;
        this.doorType = this.randomDoor(random);
        this.boundingBox = boundingBox;
    }

    @Override
    public void addComponentParts(StructureStart start, List pieces, Random random)
    {
        addParts((ChildStructurePiece) start, pieces, random, 1, 1);
    }

    public static StairsPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type)
    {
        // The box takes offsets (-1, -7, 0) and size (5, 11, 8) from the given point, turned by
        // the orientation.
        BoundingBox3 box = BoundingBox3.createBox(x, y, z, -1, -7, 0, 5, 11, 8, orientation);
        return isValidBox(box) && StructureStart.findIntersecting(pieces, box) == null ? new StairsPiece(type, random, box, orientation) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox3 box)
    {
        if (this.hasLiquid(world, box))
        {
            return false;
        }
        else
        {
            // The wall fill over 0..4 by 0..10 by 0..7 comes first so the doors at y 7, z 0 and y
            // 1, z 7 and the steps overwrite it.
            this.fillWithBlockStates(world, box, 0, 0, 0, 4, 10, 7, true, random, BlockStates.WALL);
            this.placeDoor(world, random, box, this.doorType, 1, 7, 0);
            this.placeDoor(world, random, box, StoneBrickVariant.OPENING, 1, 1, 7);
            int brickMeta = this.getMetadata(Blocks.stoneBrick, 2);

            // Each step is three bricks wide at x 1 to 3, one lower as z rises: step 0 sits at y
            // 6, z 1 and step 5 at y 1, z 6; air clears the block beneath every step but the last.
            for (int step = 0; step < 6; ++step)
            {
                this.placeBlock(world, Blocks.stoneBrick, brickMeta, 1, 6 - step, 1 + step, box);
                this.placeBlock(world, Blocks.stoneBrick, brickMeta, 2, 6 - step, 1 + step, box);
                this.placeBlock(world, Blocks.stoneBrick, brickMeta, 3, 6 - step, 1 + step, box);

                if (step < 5)
                {
                    this.placeBlock(world, Blocks.air, 0, 1, 5 - step, 1 + step, box);
                    this.placeBlock(world, Blocks.air, 0, 2, 5 - step, 1 + step, box);
                    this.placeBlock(world, Blocks.air, 0, 3, 5 - step, 1 + step, box);
                }
            }

            return true;
        }
    }
}
