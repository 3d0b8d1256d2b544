// Stand-in for the game engine's stronghold piece (also the piece in the middle of a village): its door,
// the pieces that follow it ahead or on its sides, its stone walls and its check for liquid.
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePiece extends StructureStart {
    protected StoneBrickVariant doorType = StoneBrickVariant.OPENING;

    public StructurePiece() {
    }

    public StructurePiece(int componentType) {
        super(componentType);
    }

    /** The piece in the middle of a structure at x, z, facing a random way. */
    public StructurePiece(StructureComponent start, int componentType, Random random, int x, int z) {
        super(componentType);
        this.orientation = random.nextInt(4);
        this.boundingBox = BoundingBox3.createBox(x, 64, z, 0, 0, 0, 6, 4, 6, this.orientation);
    }

    protected StoneBrickVariant randomDoor(Random random) {
        StoneBrickVariant[] doors = StoneBrickVariant.values();
        return doors[random.nextInt(doors.length)];
    }

    /** A door three wide and three high with its low corner at a place of the piece. */
    protected void placeDoor(World world, Random random, BoundingBox3 box, StoneBrickVariant door, int x, int y, int z) {
        this.fillWithBlocks(world, box, x, y, z, x + 2, y + 2, z, door.block, door.block, false);
    }

    protected void addParts(ChildStructurePiece start, List pieces, Random random, int along, int up) {
        this.nextPiece(start, pieces, random, 0, along, up);
    }

    protected void buildVerticalRoom(ChildStructurePiece start, List pieces, Random random, int up, int along) {
        this.nextPiece(start, pieces, random, 1, along, up);
    }

    protected void buildHorizontalRoom(ChildStructurePiece start, List pieces, Random random, int up, int along) {
        this.nextPiece(start, pieces, random, 2, along, up);
    }

    /** Fills the piece's cuboid with stones that the selector picks (walls on its outer layer); not where air is, if asked. */
    protected void fillWithBlockStates(World world, BoundingBox3 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean skipAir, Random random, BlockStates stones) {
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (!skipAir || !this.getBlockAt(world, x, y, z, box).isAir()) {
                        stones.select(random, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                        this.placeBlock(world, stones.block, stones.meta, x, y, z, box);
                    }
                }
            }
        }
    }

    /** The metadata of a block that faces a way of the piece, turned with the piece. */
    protected int getMetadata(Block block, int meta) {
        return (meta & ~3) | (meta + this.orientation) & 3;
    }

    /** Whether liquid lies in the part of the piece inside the box. */
    protected boolean hasLiquid(World world, BoundingBox3 box) {
        for (int x = Math.max(this.boundingBox.minX, box.minX); x <= Math.min(this.boundingBox.maxX, box.maxX); x++) {
            for (int y = Math.max(this.boundingBox.minY, box.minY); y <= Math.min(this.boundingBox.maxY, box.maxY); y++) {
                for (int z = Math.max(this.boundingBox.minZ, box.minZ); z <= Math.min(this.boundingBox.maxZ, box.maxZ); z++) {
                    if (world.getBlock(x, y, z).getMaterial().isLiquid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
