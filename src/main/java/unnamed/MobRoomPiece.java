/*
 * Generates a walled room 11 blocks wide, 8 high and 16 deep with a gated doorway, barred alcoves,
 * a barred floor patch reached by steps, a ring of decor blocks and one silverfish spawner.
 * createPiece sizes the box and rejects it if it is invalid or overlaps an existing piece.
 * addComponentParts then draws the room clipped to each box it is given. hasMob, saved under the
 * key "Mob", stops a second spawner from being placed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class MobRoomPiece
extends StructurePiece {
    /**
     * Set once the spawner is placed and checked before placing it, so later draw calls with other
     * clipping boxes skip it; it is persisted so it survives a save and reload.
     */
    private boolean hasMob;

    public MobRoomPiece() {
    }

    /**
     * The box is used as given and is not checked here; createPiece does the size and overlap
     * checks.
     */
    public MobRoomPiece(int newPieceId, Random random, BoundingBox3 bounds, int orientation) {
        super(newPieceId);
        this.orientation = orientation;
        this.boundingBox =  bounds;

    }

    @Override
    protected void writeAdditional(NbtCompound tagCompound) {
        super.writeAdditional(tagCompound);
        // The key must match the one readAdditional reads so the spawner flag round-trips.
        tagCompound.setBoolean("Mob", this.hasMob);

    }

    @Override
    protected void readAdditional(NbtCompound tagCompound) {
        super.readAdditional(tagCompound);
        this.hasMob = tagCompound.getBoolean("Mob");
    }

    @Override
    public void addComponentParts(StructureStart componentIn, List listIn, Random rand) {
        // Acts only when a start is supplied: it treats that object as a child piece and makes
        // this room its parent.
        if (componentIn != null) {
            ((ChildStructurePiece)componentIn).parent = this;

        }
    }

    public static MobRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int pieceId) {
        // The offsets (-4,-1,0) map the caller's point to local (4,1,0), where the door is placed.
        BoundingBox3 structureboundingbox = BoundingBox3.createBox(x, y, z, -4, -1, 0, 11, 8, 16, orientation);
        // Returns null when the box is invalid or intersects any piece already in the list, so
        // callers must check for null.
        return MobRoomPiece.isValidBox(structureboundingbox) && StructureComponent.findIntersecting(pieces, structureboundingbox) == null ? new MobRoomPiece(pieceId, random, structureboundingbox, orientation) : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random random, BoundingBox3 boundingboxIn) {
        // Fills the whole local box, 0..10 by 0..7 by 0..15, with the WALL states; every later
        // call overwrites parts of it, so this must come first.
        this.fillWithBlockStates( worldIn, boundingboxIn, 0, 0, 0, 10, 7, 15, false, random, BlockStates.WALL);

        placeDoor( worldIn, random, boundingboxIn, StoneBrickVariant.GRATES, 4, 1, 0);
        this.fillWithBlockStates( worldIn, boundingboxIn, 1, 6, 1, 1, 6, 14, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 9, 6, 1, 9, 6, 14, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 2, 6, 1, 8, 6, 2, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 2, 6, 14, 8, 6, 14, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 1, 1, 1, 2, 1, 4, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 8, 1, 1, 9, 1, 4, false, random, BlockStates.WALL);
        this.fillWithBlocks( worldIn, boundingboxIn, 1, 1, 1, 1, 1, 3, Blocks.BARS, Blocks.BARS, false);
        this.fillWithBlocks( worldIn, boundingboxIn, 9, 1, 1, 9, 1, 3, Blocks.BARS, Blocks.BARS, false);
        this.fillWithBlockStates( worldIn, boundingboxIn, 3, 1, 8, 7, 1, 12, false, random, BlockStates.WALL);
        this.fillWithBlocks( worldIn, boundingboxIn, 4, 1, 9, 6, 1, 11, Blocks.BARS, Blocks.BARS, false);

        // j takes 3, 5, 7, 9, 11 and 13, giving six two-high columns at y 3..4 on each side wall,
        // x=0 and x=10.
        for (int j = 3; j < 14; j += 2) {
            this.fillWithBlocks( worldIn, boundingboxIn, 0, 3, j, 0, 4, j, Blocks.WALL_BLOCK, Blocks.WALL_BLOCK, false);
            this.fillWithBlocks( worldIn, boundingboxIn, 10, 3, j, 10, 4, j, Blocks.WALL_BLOCK, Blocks.WALL_BLOCK, false);
        }

        // k takes 2, 4, 6 and 8, giving four columns on the back wall z=15.
        for (int k = 2; k < 9; k += 2) {
            this.fillWithBlocks( worldIn, boundingboxIn, k, 3, 15, k, 4, 15, Blocks.WALL_BLOCK, Blocks.WALL_BLOCK, false);
        }

        // Computed once and shared by all nine step blocks below.
        int stepMeta = this.getMetadata(Blocks.MOB_BLOCK, 3);
        // Three WALL layers that narrow from z 5..7 to z 7 form the solid mass under and behind
        // the steps.
        this.fillWithBlockStates( worldIn, boundingboxIn, 4, 1, 5, 6, 1, 7, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 4, 2, 6, 6, 2, 7, false, random, BlockStates.WALL);
        this.fillWithBlockStates( worldIn, boundingboxIn, 4, 3, 7, 6, 3, 7, false, random, BlockStates.WALL);

        // For each x from 4 to 6, the steps climb one block in y for each block in z, (y,z) =
        // (1,4), (2,5), (3,6), ending level with the top base layer at y=3.
        for (int l = 4; l <= 6; ++l) {
            this.placeBlock( worldIn, Blocks.MOB_BLOCK, stepMeta, l, 1, 4, boundingboxIn);
            this.placeBlock( worldIn, Blocks.MOB_BLOCK, stepMeta, l, 2, 5, boundingboxIn);
            this.placeBlock( worldIn, Blocks.MOB_BLOCK, stepMeta, l, 3, 6, boundingboxIn);
        }

        // These defaults apply for orientation 2 and any unlisted value; each variable is the
        // metadata base for one side of the decor ring.
        int l1 = 2;
        int i1 = 0;
        int j1 = 3;
        int k2 = 1;
        switch (this.orientation) {
            case 0: {
                l1 = 0;
                i1 = 2;
                break;
            }
            case 1: {
                l1 = 1;
                i1 = 3;
                j1 = 0;
                k2 = 2;
                break;
            }
            case 3: {
                l1 = 3;
                i1 = 1;
                j1 = 0;
                k2 = 2;
            }
        }
        // Each block adds 4 to its base about one time in ten (nextFloat above 0.9), so with
        // orientation 1 the z=8 row gets 1 or 5. Rows at z=8 and z=12 and columns at x=3 and x=7
        // frame x 4..6, z 9..11.
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (l1+ (random.nextFloat() > 0.9f ? 4 : 0)), 4, 3, 8,  boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (l1+ (random.nextFloat() > 0.9f ? 4 : 0)), 5, 3, 8,  boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (l1+ (random.nextFloat() > 0.9f ? 4 : 0)), 6, 3, 8,  boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (i1+ (random.nextFloat() > 0.9f ? 4 : 0)), 4, 3, 12, boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (i1+ (random.nextFloat() > 0.9f ? 4 : 0)), 5, 3, 12, boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (i1+ (random.nextFloat() > 0.9f ? 4 : 0)), 6, 3, 12, boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (j1+ (random.nextFloat() > 0.9f ? 4 : 0)), 3, 3, 9,  boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (j1+ (random.nextFloat() > 0.9f ? 4 : 0)), 3, 3, 10, boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (j1+ (random.nextFloat() > 0.9f ? 4 : 0)), 3, 3, 11, boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (k2+ (random.nextFloat() > 0.9f ? 4 : 0)), 7, 3, 9,  boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (k2+ (random.nextFloat() > 0.9f ? 4 : 0)), 7, 3, 10, boundingboxIn);
        this.placeBlock( worldIn, Blocks.DECOR_BLOCK, (k2+ (random.nextFloat() > 0.9f ? 4 : 0)), 7, 3, 11, boundingboxIn);

        if (!this.hasMob) {
            // Local (5,3,6) converted to world coordinates for the current orientation.
            int spawnerY = this.getYWithOffset(3);
            int spawnerX = this.getXWithOffset(5, 6);
            int spawnerZ = this.getZWithOffset(5, 6);

            // If this clipping box does not hold that position, nothing is placed and hasMob stays
            // false, so a later call whose box contains it can place the spawner.
            if (boundingboxIn.contains(spawnerX, spawnerY, spawnerZ)) {
                this.hasMob = true;
                worldIn.setBlock(spawnerX, spawnerY, spawnerZ, Blocks.SPAWNER, 0, 2);
                SpawnerBlockEntity tileentitymobspawner = (SpawnerBlockEntity)worldIn.getTileEntity(spawnerX, spawnerY, spawnerZ);

                // The block entity may be absent, so it is null-checked before its entity id is
                // set.
                if (tileentitymobspawner != null) {
                    tileentitymobspawner.getSpawnPotentialsHelper().setEntityId("Silverfish");
                }
            }
        }

        // Always reports success.
        return true;
    }
}
