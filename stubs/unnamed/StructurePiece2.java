// Stand-in for the game engine's fortress piece: its chests' loot, the pieces that follow it ahead or on its
// sides, and its supports down to the ground.
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePiece2 extends StructureStart {
    protected static final LootEntry[] CHEST_LOOT = {
            new LootEntry(Items2.DIAMOND, 0, 1, 3, 5), new LootEntry(Items2.IRON_INGOT, 0, 1, 5, 5),
            new LootEntry(Items2.GOLD_INGOT, 0, 1, 3, 15), new LootEntry(Items2.SADDLE, 0, 1, 1, 10)};

    public StructurePiece2() {
    }

    public StructurePiece2(int componentType) {
        super(componentType);
    }

    protected void addMainRoom(WorldGenRegion start, List pieces, Random random, int along, int up, boolean inner) {
        this.nextPiece(start, pieces, random, 0, along, up);
    }

    protected void addSideRoom(WorldGenRegion start, List pieces, Random random, int up, int along, boolean inner) {
        this.nextPiece(start, pieces, random, 1, along, up);
    }

    protected void addPorch(WorldGenRegion start, List pieces, Random random, int up, int along, boolean inner) {
        this.nextPiece(start, pieces, random, 2, along, up);
    }

    /** Places the block at a place of the piece and below it down to the first block that is not air. */
    protected void fillBelow(World world, Block block, int meta, int x, int y, int z, BoundingBox3 box) {
        int worldX = this.getXWithOffset(x, z);
        int worldZ = this.getZWithOffset(x, z);
        for (int worldY = this.getYWithOffset(y); worldY > 1 && box.contains(worldX, worldY, worldZ) && world.isAirBlock(worldX, worldY, worldZ); worldY--) {
            world.setBlock(worldX, worldY, worldZ, block, meta, 2);
        }
    }
}
