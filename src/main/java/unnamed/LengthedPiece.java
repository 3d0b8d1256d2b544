/*
 * Builds a straight structure piece whose length is the larger horizontal side of its box, saved
 * to NBT as "Length". During layout, addComponentParts(start, list, random) spawns children along
 * both sides. If any side child was placed, it may also add one at each end, passing each child an
 * orientation value. findPiece picks a free box for a new piece. Later, addComponentParts(world,
 * random, bounds) lays planks on the ground surface inside the region being built.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LengthedPiece extends OrientedPiece {

    private int length;

    public LengthedPiece() {
    }

    public LengthedPiece(StructureComponent comp, int type, Random random, BoundingBox3 bounds, int orientation) {
        super(comp, type);
        this.orientation = orientation;
        this.boundingBox = bounds;
        // Takes the larger of the x and z extents, so the stored length does not depend on which
        // axis the box runs along.
        this.length = Math.max(bounds.getXSize(), bounds.getZSize());
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        tag.setInteger("Length", length);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.length = tag.getInteger("Length");
    }

    @Override
    public void addComponentParts(StructureStart start, List list, Random random) {
        boolean hasParts = false;

        // Offsets start at 0 to 4 and stop 8 short of the length; a placed part pushes the cursor
        // past its own larger extent. E.g. with length 21 the loop runs while i < 13. A 5-long
        // part placed at 3 moves i to 8, then the step of 2 to 6 is added.
        for (int i = random.nextInt(5); i < this.length - 8; i += 2 + random.nextInt(5)) {
            StructureStart part = tryPlaceFirst((StructureComponent) start, list, random, 0, i);

            if (part != null) {
                i += Math.max(part.boundingBox.getXSize(), part.boundingBox.getZSize());
                hasParts = true;
            }
        }

        // The second side repeats the same walk independently with fresh random offsets.
        for (int i = random.nextInt(5); i < this.length - 8; i += 2 + random.nextInt(5)) {
            StructureStart part = tryPlaceSecond((StructureComponent) start, list, random, 0, i);

            if (part != null) {
                i += Math.max(part.boundingBox.getXSize(), part.boundingBox.getZSize());
                hasParts = true;
            }
        }

        // Each end child is tried only if some side part was placed, and then with chance 2 in 3;
        // orientation values outside 0 to 3 place nothing.
        if (hasParts && random.nextInt(3) > 0) {
            // Each position sits one block beyond an edge of the box; end children here get
            // orientation 1 or 2, those in the next block get 3 or 0.
            switch (this.orientation) {
                case 0:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.minX - 1,
                            this.boundingBox.minY,
                            this.boundingBox.maxZ - 2,
                            1,
                            getType()
                    );
                    break;
                case 1:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.minX,
                            this.boundingBox.minY,
                            this.boundingBox.minZ - 1,
                            2,
                            getType()
                    );
                    break;
                case 2:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.minX - 1,
                            this.boundingBox.minY,
                            this.boundingBox.minZ,
                            1,
                            getType()
                    );
                    break;
                case 3:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.maxX - 2,
                            this.boundingBox.minY,
                            this.boundingBox.minZ - 1,
                            2,
                            getType()
                    );
                    break;
            }
        }

        if (hasParts && random.nextInt(3) > 0) {
            switch (this.orientation) {
                case 0:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.maxX + 1,
                            this.boundingBox.minY,
                            this.boundingBox.maxZ - 2,
                            3,
                            getType()
                    );
                    break;
                case 1:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.minX,
                            this.boundingBox.minY,
                            this.boundingBox.maxZ + 1,
                            0,
                            getType()
                    );
                    break;
                case 2:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.maxX + 1,
                            this.boundingBox.minY,
                            this.boundingBox.minZ,
                            3,
                            getType()
                    );
                    break;
                case 3:
                    StructurePieces.placeChild((StructureComponent) start, list, random,
                            this.boundingBox.maxX - 2,
                            this.boundingBox.minY,
                            this.boundingBox.maxZ + 1,
                            0,
                            getType()
                    );
                    break;
            }
        }
    }

    public static BoundingBox3 findPiece(StructureComponent parent, List list, Random random, int x, int y, int z, int orientation) {
        // Length is always a multiple of 7. If the box overlaps any listed piece, the length
        // shrinks by 7 and the box is tried again. E.g. a start of 28 tries 28, 21, 14 and 7, then
        // returns null if none fits.
        int length = 7 * MathHelper.randomRange(random, 3, 5);

        BoundingBox3 bounds;

        while (length >= 7) {
            bounds = BoundingBox3.createBox(x, y, z, 0, 0, 0, 3, 3, length, orientation);

            if (StructureStart.findIntersecting(list, bounds) == null) {
                return bounds;
            }

            length -= 7;
        }

        return null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox3 bounds) {
        Block block = getBlock(Blocks.PLANKS, 0);

        for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; x++) {
            for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; z++) {
                // Height 64 is fixed and used only to test the column against bounds; the plank is
                // set at the column's height value minus one.
                if (bounds.contains(x, 64, z)) {
                    world.setBlock(x, world.getHeightValue(x, z) - 1, z, block, 0, 2);
                }
            }
        }

        return true;
    }

}
