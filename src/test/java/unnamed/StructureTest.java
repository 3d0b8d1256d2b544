/*
 * Checks structure generation. A stronghold start grows pieces from a pending list within each
 * kind's limits. A fortress grows and then builds its rooms into a world. Single rooms build their
 * doors, chest or spawner and save their flags. Village roads are placed beside pieces and laid on
 * the ground. The helpers count pieces by type, check that no two bounding boxes overlap, fill a
 * box with a margin, and read a block at a piece's local coordinates.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** Structures: a start grows its pieces, each piece builds itself into the world and saves its flags. */
class StructureTest {
    static long count(List<?> pieces, Class<?> kind) {
        return pieces.stream().filter(kind::isInstance).count();
    }

    /**
     * Compares every pair of pieces once, so the check grows with the square of the piece count.
     */
    static void assertApart(List<?> pieces) {
        for (int i = 0; i < pieces.size(); i++) {
            for (int j = i + 1; j < pieces.size(); j++) {
                assertFalse(((StructureStart) pieces.get(i)).boundingBox.intersects(((StructureStart) pieces.get(j)).boundingBox));
            }
        }
    }

    /**
     * Fills the box plus one block on every side, so a room built inside has solid surroundings.
     */
    static void fill(World world, BoundingBox3 box, Block block) {
        for (int x = box.minX - 1; x <= box.maxX + 1; x++) {
            for (int y = box.minY - 1; y <= box.maxY + 1; y++) {
                for (int z = box.minZ - 1; z <= box.maxZ + 1; z++) {
                    world.setBlock(x, y, z, block);
                }
            }
        }
    }

    /**
     * Local coordinates go through the piece's offsets, so the same local point maps to the right
     * world block whatever way the piece faces.
     */
    static Block at(World world, StructureStart piece, int x, int y, int z) {
        return world.getBlock(piece.getXWithOffset(x, z), piece.getYWithOffset(y), piece.getZWithOffset(x, z));
    }

    @Test
    void strongholdGrowsWithinEachKindsWeightAndLimit() {
        Random random = new Random(35);
        ChildStructurePiece start = new ChildStructurePiece(random, 0, 0);
        List<Object> pieces = new ArrayList<>(List.of(start));
        // The start adds its first children, and the loop below handles pending pieces in random
        // order until none are left.
        start.addComponentParts(start, pieces, random);
        while (!start.pending.isEmpty()) {
            ((StructureStart) start.pending.remove(random.nextInt(start.pending.size()))).addComponentParts(start, pieces, random);
        }
        assertTrue(pieces.size() > 10);
        assertApart(pieces);
        assertTrue(count(pieces, StairsPiece.class) <= 5 && count(pieces, StructureRoomPiece.class) > 0 && count(pieces, StrongholdRoom.class) > 0);
        assertEquals(1, count(pieces, MobRoomPiece.class));
        // The start's parent must be the one mob room, with a type above 5.
        assertTrue(start.parent instanceof MobRoomPiece && start.parent.getType() > 5);
        for (ClassCounter kind : start.kinds) {
            // The start's per-kind counters must match the pieces that were actually made.
            assertEquals(kind.count, count(pieces, kind.type));
        }
        assertTrue(pieces.stream().allMatch(p -> ((StructureStart) p).boundingBox.minY > 10));
    }

    @Test
    void fortressGrowsInRandomOrderAndBuildsItsRooms() {
        World world = new World();
        // Fixed seed 3, so the layout and checks repeat from run to run.
        StructureGenerator fortress = new StructureGenerator(world, new Random(3), 0, 0);
        List<?> pieces = fortress.getComponents();
        // The message shows the piece count when the check fails.
        assertTrue(pieces.get(0) instanceof WorldGenRegion && pieces.size() > 10, "" + pieces.size());
        assertApart(pieces);
        assertTrue(count(pieces, ExtendedHutPiece.class) <= 4);
        assertTrue(fortress.boundingBox.minY >= 48 && fortress.boundingBox.minY <= 70);

        // Builds every piece, using the fortress's whole bounding box as the area.
        fortress.generateStructure(world, new Random(3), fortress.boundingBox);
        int chests = 0;
        for (Object piece : pieces) {
            StructureStart room = (StructureStart) piece;
            if (room instanceof SmallHutPiece) {
                assertSame(Blocks.windowBlock, at(world, room, 0, 3, 1));
                assertSame(Blocks.wallBlock, at(world, room, 0, 2, 2));
                assertSame(Blocks.air, at(world, room, 2, 3, 2));
            }
            // Only chest rooms whose chest block was placed are counted and checked.
            if (room instanceof ChestRoomPiece && at(world, room, 3, 2, 3) == Blocks.chest) {
                chests++;
                ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(room.getXWithOffset(3, 3), room.getYWithOffset(2), room.getZWithOffset(3, 3));
                // Needs at least one item that is not ITEM_SELECTOR.
                assertTrue(Arrays.stream(chest.items).anyMatch(item -> item != null && item.getItem() != Items2.ITEM_SELECTOR));
                assertSame(Blocks.air, at(world, room, 0, 3, 2));
                assertSame(Blocks.PLANKS, at(world, room, 4, 3, 2));
            }
        }
        assertTrue(chests > 0);
    }

    @Test
    void strongholdRoomsBuildDoorsChestAndSpawner() {
        World world = new World();
        StrongholdRoom room = StrongholdRoom.createPiece(new ArrayList<>(), new Random(1), 0, 64, 0, 2, 1);
        // Stone around the room before building, which this room is expected to need.
        fill(world, room.boundingBox, Blocks.stone);
        // Returns true when the room was built.
        assertTrue(room.addComponentParts(world, new Random(1), room.boundingBox));
        assertSame(Blocks.stoneBrick, at(world, room, 0, 2, 3));
        assertSame(Blocks.air, at(world, room, 2, 2, 6));
        assertSame(Blocks.air, at(world, room, 2, 2, 3));
        ChestTileEntity chest = (ChestTileEntity) world.getTileEntity(room.getXWithOffset(3, 3), room.getYWithOffset(2), room.getZWithOffset(3, 3));
        assertTrue(Arrays.stream(chest.items).anyMatch(item -> item != null));
        // The saved tag records that the chest was placed.
        assertTrue(room.save().getBoolean("Chest"));

        StrongholdRoom flooded = StrongholdRoom.createPiece(new ArrayList<>(), new Random(1), 0, 64, 40, 2, 1);
        // Water inside the area makes the room refuse to build and return false.
        world.setBlock(flooded.getXWithOffset(2, 2), flooded.getYWithOffset(2), flooded.getZWithOffset(2, 2), Blocks.water);
        assertFalse(flooded.addComponentParts(world, new Random(1), flooded.boundingBox));

        StructureRoomPiece turn = StructureRoomPiece.createPiece(new ArrayList<>(), new Random(1), 0, 64, 80, 1, 1);
        fill(world, turn.boundingBox, Blocks.stone);
        turn.addComponentParts(world, new Random(1), turn.boundingBox);
        assertSame(Blocks.air, at(world, turn, 4, 2, 2));
        assertSame(Blocks.stoneBrick, at(world, turn, 0, 2, 2));

        MobRoomPiece portal = MobRoomPiece.createPiece(new ArrayList<>(), new Random(1), 0, 64, -40, 3, 7);
        portal.addComponentParts(world, new Random(1), portal.boundingBox);
        // The spawner is read at local (5, 3, 6), mapped through the piece's offsets.
        SpawnerBlockEntity spawner = (SpawnerBlockEntity) world.getTileEntity(portal.getXWithOffset(5, 6), portal.getYWithOffset(3), portal.getZWithOffset(5, 6));
        assertEquals("Silverfish", spawner.getSpawnPotentialsHelper().entityId);
        assertSame(Blocks.BARS, at(world, portal, 1, 1, 2));
        // The saved tag records the mob spawner flag.
        assertTrue(portal.save().getBoolean("Mob"));
    }

    @Test
    void villageRoadsFitBesideThePiecesAndLieOnTheGround() {
        List<Object> pieces = new ArrayList<>();
        Random random = new Random(1);
        StructureComponent village = new StructureComponent(new FixedBiomeSource(BaseBiome.special, 0.5F), 0, random, 0, 0, pieces, 0);
        assertTrue(village.isValid);
        // The same call in a plain biome gives an invalid start.
        assertFalse(new StructureComponent(new FixedBiomeSource(new BaseBiome(1), 0.5F), 0, random, 0, 0, pieces, 0).isValid);
        pieces.add(village);
        // The road is expected in both the piece list and the start's pending list.
        LengthedPiece road = (LengthedPiece) StructurePieces.placeChild(village, pieces, random, 10, 64, 0, 0, 1);
        assertTrue(pieces.contains(road) && village.pending.contains(road));
        int length = road.boundingBox.getZSize();
        // Length is a multiple of 7 from 21 to 35, and width is 3.
        assertTrue(length % 7 == 0 && length >= 21 && length <= 35 && road.boundingBox.getXSize() == 3);
        // A second road at the same place returns null, because it would overlap the first.
        assertNull(StructurePieces.placeChild(village, pieces, random, 10, 64, 0, 0, 1));

        World world = WorldFeatureTest.floor(Blocks.stone, 40);
        road.addComponentParts(world, random, new BoundingBox3(-40, 0, -40, 40, 128, 40));
        // Three planks for each block of length, one per column of the 3-wide road.
        assertEquals(3 * length, WorldFeatureTest.find(world, Blocks.PLANKS, 40).size());
        // x 11 is the middle of the road starting at x 10, y 63 is the ground, and z length - 1 is
        // its far end.
        assertSame(Blocks.PLANKS, world.getBlock(11, 63, length - 1));
    }

    @Test
    void piecesReadBackTheFlagsThatTheySaved() {
        NbtCompound tag = new NbtCompound();
        tag.setBoolean("Chest", true);
        tag.setInteger("O", 3);
        ChestRoomPiece room = new ChestRoomPiece();
        // load() reads the Chest flag and the orientation from key "O".
        room.load(tag);
        assertTrue(room.save().getBoolean("Chest") && room.orientation == 3);
        LengthedPiece road = new LengthedPiece();
        // A box from z 0 to 27 spans 28 blocks, which is saved as Length.
        road.load(new LengthedPiece(null, 2, new Random(0), new BoundingBox3(0, 64, 0, 2, 66, 27), 0).save());
        assertEquals(28, road.save().getInteger("Length"));
    }
}
