/*
 * Defines one stronghold room piece, which holds a loot chest. createPiece checks a candidate box
 * against the existing pieces, and the constructor stores the orientation, a random door and the
 * box. addComponentParts with a world builds the walls, two doors and the interior blocks, and
 * places the chest once. The chestPlaced flag is saved under "Chest" and read back, so later
 * generation passes and reloaded pieces do not place a second chest.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StrongholdRoom extends StructurePiece {
    /**
     * Loot table from which placeChest draws the chest contents.
     */
    private static final LootEntry[] LOOT_ENTRIES = new LootEntry[]{
            new LootEntry(Items2.ENDER_PEARL, 0, 1, 1, 10),
            new LootEntry(Items2.DIAMOND, 0, 1, 3, 3),
            new LootEntry(Items2.IRON_INGOT, 0, 1, 5, 10),
            new LootEntry(Items2.GOLD_INGOT, 0, 1, 3, 5),
            new LootEntry(Items2.REDSTONE, 0, 4, 9, 5),
            new LootEntry(Items2.BREAD, 0, 1, 3, 15),
            new LootEntry(Items2.APPLE, 0, 1, 3, 15),
            new LootEntry(Items2.IRON_PICKAXE, 0, 1, 1, 5),
            new LootEntry(Items2.IRON_SWORD, 0, 1, 1, 5),
            new LootEntry(Items2.IRON_CHESTPLATE, 0, 1, 1, 5),
            new LootEntry(Items2.IRON_HELMET, 0, 1, 1, 5),
            new LootEntry(Items2.IRON_LEGGINGS, 0, 1, 1, 5),
            new LootEntry(Items2.IRON_BOOTS, 0, 1, 1, 5),
            new LootEntry(Items2.GOLDEN_APPLE, 0, 1, 1, 1),
            new LootEntry(Items2.SADDLE, 0, 1, 1, 1),
            new LootEntry(Items2.IRON_HORSE_ARMOR, 0, 1, 1, 1),
            new LootEntry(Items2.GOLDEN_HORSE_ARMOR, 0, 1, 1, 1),
            new LootEntry(Items2.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)
    };

    private boolean chestPlaced;

    /**
     * Leaves chestPlaced false until readAdditional restores it from a tag.
     */
    public StrongholdRoom() {
    }

    public StrongholdRoom(int componentType, Random random, BoundingBox3 boundingBox, int coordBaseMode) {
        super(componentType);
        this.orientation = coordBaseMode;
        // The front door type is chosen from the random source at construction time. The room
        // keeps that same door on every later generation pass.
        doorType = randomDoor(random);
        this.boundingBox = boundingBox;
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        // The flag is saved so that a reloaded piece knows its chest already exists.
        tag.setBoolean("Chest", chestPlaced);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        chestPlaced = tag.getBoolean("Chest");
    }

    @Override
    public void addComponentParts(StructureStart start, List list, Random random) {
        // The start must be a ChildStructurePiece; otherwise the cast throws a ClassCastException.
        addParts((ChildStructurePiece)start, list, random, 1, 1);
    }

    public static StrongholdRoom createPiece(List list, Random random, int x, int y, int z, int coordBaseMode, int componentType) {
        BoundingBox3 box = BoundingBox3.createBox(x, y, z, -1, -1, 0, 5, 5, 7, coordBaseMode);
        // Returns null, which means no room is built, when the box fails isValidBox or overlaps
        // any piece already in list.
        return isValidBox(box) && StructureStart.findIntersecting(list, box) == null ? new StrongholdRoom(componentType, random, box, coordBaseMode) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox3 box) {
        // Nothing is built where the box touches liquid, and false is returned.
        if (hasLiquid(world, box)) {
            return false;
        } else {
            fillWithBlockStates(world, box, 0, 0, 0, 4, 4, 6, true, random, BlockStates.WALL);
            placeDoor(world, random, box, doorType, 1, 1, 0);
            // The front wall at z 0 gets the random door, and the back wall at z 6 always gets an
            // opening.
            placeDoor(world, random, box, StoneBrickVariant.OPENING, 1, 1, 6);
            fillWithBlocks(world, box, 3, 1, 2, 3, 1, 4, Blocks.FILL_BLOCK, Blocks.FILL_BLOCK, false);
            placeBlock(world, Blocks.SOLID_BLOCK, 5, 3, 1, 1, box);
            placeBlock(world, Blocks.SOLID_BLOCK, 5, 3, 1, 5, box);
            placeBlock(world, Blocks.SOLID_BLOCK, 5, 3, 2, 2, box);
            placeBlock(world, Blocks.SOLID_BLOCK, 5, 3, 2, 4, box);

            for (int i = 2; i <= 4; ++i) {
                placeBlock(world, Blocks.SOLID_BLOCK, 5, 2, 1, i, box);
            }

            // The chest is placed only once, when its position lies inside the box being generated.
            if (!chestPlaced) {
                int y = getYWithOffset(2);
                if (box.contains(getXWithOffset(3, 3), y, getZWithOffset(3, 3))) {
                    chestPlaced = true;
                    // The last argument, 2 + nextInt(2), is either 2 or 3.
                    placeChest(world, box, random, 3, 2, 3, LootEntry.choose(LOOT_ENTRIES, Items2.ITEM_SELECTOR.pick(random)), 2 + random.nextInt(2));
                }
            }

            return true;
        }
    }
}
