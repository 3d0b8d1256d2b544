/*
 * Builds a small plank room as one structure piece, with a chest on a one-in-three roll.
 * createPiece returns a piece only when its oriented box is valid and meets no existing piece;
 * otherwise it returns null. The chest flag is saved and restored under the "Chest" tag. The World
 * overload of addComponentParts draws the floor, walls with openings, roof and supports, clipped
 * to the box it is given.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChestRoomPiece extends StructurePiece2 {
	
    private boolean hasChest;

    public ChestRoomPiece() {
    	
    }

    public ChestRoomPiece(int componentType, Random random, BoundingBox3 box, int orientation) {
        super(componentType);
        this.orientation = orientation;
        this.boundingBox = box;
        // nextInt(3) yields 0, 1 or 2, so about one room in three gets a chest.
        hasChest = random.nextInt(3) == 0;
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        hasChest = tag.getBoolean("Chest");
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        tag.setBoolean("Chest", hasChest);
    }

    @Override
    public void addComponentParts(StructureStart start, List pieces, Random random) {
        addSideRoom((WorldGenRegion) start, pieces, random, 0, 1, true);
    }

    public static ChestRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
        // The size 5, 7, 5 matches the local coordinates 0..4, 0..6 and 0..4 that the fill calls
        // use.
        BoundingBox3 box = BoundingBox3.createBox(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
        return isValidBox(box) && StructureStart.findIntersecting(pieces, box) == null ? new ChestRoomPiece(componentType, random, box, orientation) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox3 box) {
        fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, Blocks.PLANKS, Blocks.PLANKS, false);
        fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, Blocks.air, Blocks.air, false);
        fillWithBlocks(world, box, 4, 2, 0, 4, 5, 4, Blocks.PLANKS, Blocks.PLANKS, false);
        fillWithBlocks(world, box, 4, 3, 1, 4, 4, 1, Blocks.air, Blocks.air, false);
        fillWithBlocks(world, box, 4, 3, 3, 4, 4, 3, Blocks.air, Blocks.air, false);
        fillWithBlocks(world, box, 0, 2, 0, 0, 5, 0, Blocks.PLANKS, Blocks.PLANKS, false);
        fillWithBlocks(world, box, 0, 2, 4, 3, 5, 4, Blocks.PLANKS, Blocks.PLANKS, false);
        fillWithBlocks(world, box, 1, 3, 4, 1, 4, 4, Blocks.air, Blocks.PLANKS, false);
        fillWithBlocks(world, box, 3, 3, 4, 3, 4, 4, Blocks.air, Blocks.PLANKS, false);

        if (hasChest) {
            int chestY = getYWithOffset(2);

            // The chest is placed only when its spot lies inside the box being drawn. Clearing the
            // flag first stops a later call for another box from placing a second chest, and the
            // cleared flag is what writeAdditional saves.
            if (box.contains(getXWithOffset(3, 3), chestY, getZWithOffset(3, 3))) {
                hasChest = false;
                // 2 + nextInt(4) passes a count from 2 to 5.
                placeChest(world, box, random, 3, 2, 3, CHEST_LOOT, 2 + random.nextInt(4));
            }
        }

        fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, Blocks.PLANKS, Blocks.PLANKS, false);

        // Runs fillBelow for each of the 25 floor columns, starting at local y -1 under the plank
        // floor.
        for (int x = 0; x <= 4; ++x)
            for (int z = 0; z <= 4; ++z)
            	fillBelow(world, Blocks.PLANKS, 0, x, -1, z, box);

        return true;
    }

}
