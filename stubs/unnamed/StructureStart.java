// Stand-in for the game engine's structure piece: its box, its orientation (the direction that it reaches
// in from its entrance, see BoundingBox3) and its depth in the structure; the hook that adds the pieces that
// follow it, the hook that builds it into the part of the world inside a box, its save to NBT, and the
// helpers that its pieces use: block places in the piece's own coordinates, fills, chests and the exits.
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class StructureStart {
    public BoundingBox3 boundingBox;
    public int orientation;
    protected int componentType;

    public StructureStart() {
    }

    public StructureStart(int componentType) {
        this.componentType = componentType;
    }

    public int getType() {
        return this.componentType;
    }

    /** Adds the pieces that follow this one to the structure's pieces (and to the start's pieces to grow). */
    public void addComponentParts(StructureStart start, List pieces, Random random) {
    }

    /** Builds the part of the piece inside the box; false when it cannot be built there. */
    public boolean addComponentParts(World world, Random random, BoundingBox3 box) {
        return true;
    }

    /** The piece that a start makes of a kind that may follow at the place; none here. */
    StructureStart grow(List pieces, Random random, int x, int y, int z, int orientation, int depth) {
        return null;
    }

    public NbtCompound save() {
        NbtCompound tag = new NbtCompound();
        tag.setInteger("O", this.orientation);
        tag.setInteger("GD", this.componentType);
        this.writeAdditional(tag);
        return tag;
    }

    public void load(NbtCompound tag) {
        this.orientation = tag.getInteger("O");
        this.componentType = tag.getInteger("GD");
        this.readAdditional(tag);
    }

    protected void writeAdditional(NbtCompound tag) {
    }

    protected void readAdditional(NbtCompound tag) {
    }

    /** Whether a piece's box stays clear of the world's lowest layers. */
    public static boolean isValidBox(BoundingBox3 box) {
        return box != null && box.minY > 10;
    }

    public static StructureStart findIntersecting(List pieces, BoundingBox3 box) {
        for (Object piece : pieces) {
            if (((StructureStart) piece).boundingBox != null && ((StructureStart) piece).boundingBox.intersects(box)) {
                return (StructureStart) piece;
            }
        }
        return null;
    }

    /**
     * Asks the start for a piece at an exit of this one: ahead (side 0), on its -x side (1) or its +x side (2),
     * along its side and up from its box's low corner by the offsets; the new piece is one level deeper. The
     * pieces name the offsets of an exit ahead (along, up) and of one on a side (up, along).
     */
    protected StructureStart nextPiece(StructureStart start, List pieces, Random random, int side, int along, int up) {
        BoundingBox3 b = this.boundingBox;
        int y = b.minY + up;
        boolean alongZ = this.orientation % 2 == 0;
        if (side == 0) {
            return start.grow(pieces, random, alongZ ? b.minX + along : this.orientation == 1 ? b.minX - 1 : b.maxX + 1, y,
                    alongZ ? (this.orientation == 0 ? b.maxZ + 1 : b.minZ - 1) : b.minZ + along, this.orientation, this.componentType + 1);
        }
        boolean plus = side == 2;
        return alongZ ? start.grow(pieces, random, plus ? b.maxX + 1 : b.minX - 1, y, b.minZ + along, plus ? 3 : 1, this.componentType + 1)
                : start.grow(pieces, random, b.minX + along, y, plus ? b.maxZ + 1 : b.minZ - 1, plus ? 0 : 2, this.componentType + 1);
    }

    /** The index of a kind picked with a chance in proportion to its weight; -1 when no kind has weight. */
    static int pickKind(int[] weights, Random random) {
        int left = random.nextInt(Math.max(1, Arrays.stream(weights).sum()));
        for (int i = 0; i < weights.length; i++) {
            left -= weights[i];
            if (left < 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes a piece of the kind through its createPiece(pieces, random, x, y, z, orientation, depth) and, when one
     * fits there, adds it to the structure's pieces and to the pieces still to grow.
     */
    static StructureStart addPiece(Class kind, List pieces, List pending, Random random, int x, int y, int z, int orientation, int depth) {
        try {
            StructureStart piece = (StructureStart) kind.getMethod("createPiece", List.class, Random.class, int.class, int.class, int.class, int.class, int.class)
                    .invoke(null, pieces, random, x, y, z, orientation, depth);
            if (piece != null) {
                pieces.add(piece);
                pending.add(piece);
            }
            return piece;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The piece's own coordinates (x across, y up, z along its orientation) in the world's.
    protected int getXWithOffset(int x, int z) {
        return this.orientation == 1 ? this.boundingBox.maxX - z : this.orientation == 3 ? this.boundingBox.minX + z : this.boundingBox.minX + x;
    }

    protected int getYWithOffset(int y) {
        return this.boundingBox.minY + y;
    }

    protected int getZWithOffset(int x, int z) {
        return this.orientation == 0 ? this.boundingBox.minZ + z : this.orientation == 2 ? this.boundingBox.maxZ - z : this.boundingBox.minZ + x;
    }

    /** Places a block at a place of the piece, where that lies inside the box. */
    protected void placeBlock(World world, Block block, int meta, int x, int y, int z, BoundingBox3 box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.contains(worldX, worldY, worldZ)) {
            world.setBlock(worldX, worldY, worldZ, block, meta, 2);
        }
    }

    protected Block getBlockAt(World world, int x, int y, int z, BoundingBox3 box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        return box.contains(worldX, worldY, worldZ) ? world.getBlock(worldX, worldY, worldZ) : Blocks.air;
    }

    /** Fills the piece's cuboid: its outer layer with one block and its inside with the other; not where air is, if asked. */
    protected void fillWithBlocks(World world, BoundingBox3 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block outside, Block inside, boolean skipAir) {
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (!skipAir || !this.getBlockAt(world, x, y, z, box).isAir()) {
                        boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                        this.placeBlock(world, edge ? outside : inside, 0, x, y, z, box);
                    }
                }
            }
        }
    }

    /** Fills a chest at a place of the piece with count picks from the loot, each a stack in a random slot. */
    protected boolean placeChest(World world, BoundingBox3 box, Random random, int x, int y, int z, LootEntry[] loot, int count) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (!box.contains(worldX, worldY, worldZ) || world.getBlock(worldX, worldY, worldZ) == Blocks.chest) {
            return false;
        }
        world.setBlock(worldX, worldY, worldZ, Blocks.chest, 0, 2);
        ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(worldX, worldY, worldZ);
        for (int i = 0; i < count; i++) {
            LootEntry entry = (LootEntry) WeightedRandom.getRandomItem(random, Arrays.asList(loot));
            chest.items[random.nextInt(chest.items.length)] = entry.createStack(random);
        }
        return true;
    }
}
