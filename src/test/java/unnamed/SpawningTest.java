/*
 * Checks mob spawning on a test world: around players, by category flag, by the ground each
 * category needs, and once per new chunk. Also checks a chunk type that reads as empty and ignores
 * writes. world() builds a stone floor with a fixed biome and seed, which most tests share.
 * spawned() counts every loaded entity that is not a player.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** Mob spawning around the players and in new chunks, and the empty chunk. */
class SpawningTest {
    /** A server world of stone at y 63 around the origin, whose biome has animals and monsters. */
    static World2 world() {
        // Stone at y 63 from -144 to 159 on both axes, a square of 304 blocks.
        World2 world = new World2();
        for (int x = -144; x < 160; x++) {
            for (int z = -144; z < 160; z++) {
                world.setBlock(x, 63, z, Blocks.stone);
            }
        }
        // This field takes the biome source, a biome with both animals and monsters.
        world.brightness = new FixedBiomeSource(new MixedBiome(21, false), 0.9F);
        // A fixed seed so the spawn counts repeat from run to run.
        world.rand.setSeed(8);
        return world;
    }

    static List<Entity> spawned(World world) {
        return world.getLoadedEntities().stream().filter(e -> !(e instanceof EntityPlayer)).toList();
    }

    @Test
    void eachCategorySpawnsUpToItsLimitOnFittingBlocksAwayFromThePlayer() {
        World2 world = world();
        // With no player in the world, nothing spawns.
        assertEquals(0, new SpawnScheduler().spawnInChunk(world, true, true, true));
        EntityPlayer player = new EntityPlayer("Steve");
        player.setLocationAndAngles(8.5, 64, 8.5, 0, 0);
        world.spawnEntityInWorld(player);
        SpawnScheduler scheduler = new SpawnScheduler();
        int total = 0;
        // Ten passes; each returns how many mobs it added.
        for (int tick = 0; tick < 10; tick++) {
            total += scheduler.spawnInChunk(world, true, true, true);
        }
        List<Entity> mobs = spawned(world);
        assertEquals(total, mobs.size());
        assertTrue(world.countEntities(Monster.class) > 10 && world.countEntities(Creature.class) > 0);
        for (Entity mob : mobs) {
            // Each mob stands at y 64, on top of the stone.
            assertEquals(64.0, mob.posY);
            // Each mob is at least 24 blocks from the player, and within 8 × 16 + 24 = 152 blocks
            // along x.
            assertTrue(mob.distanceSqTo(player) >= 24 * 24 && Math.abs(mob.posX - 8.5) < 8 * 16 + 24);
        }

        // 70 × 289 / 256 is 79 in integer arithmetic, so this adds monsters until there are 80.
        // Another pass then adds none.
        while (world.countEntities(Monster.class) <= 70 * 289 / 256) {
            world.spawnEntityInWorld(new MonsterEntity(world));
        }
        int monsters = world.countEntities(Monster.class);
        scheduler.spawnInChunk(world, true, true, true);
        assertEquals(monsters, world.countEntities(Monster.class));
    }

    @Test
    void theAnimalsFlagGatesTheFriendlyCategoriesAndTheMonstersFlagTheOthers() {
        for (boolean animals : new boolean[] {true, false}) {
            World2 world = world();
            EntityPlayer player = new EntityPlayer("Steve");
            player.setLocationAndAngles(8.5, 64, 8.5, 0, 0);
            world.spawnEntityInWorld(player);
            SpawnScheduler scheduler = new SpawnScheduler();
            for (int tick = 0; tick < 10; tick++) {
                // The animals flag and the monsters flag are always opposite here, so each round
                // should spawn only one kind.
                scheduler.spawnInChunk(world, animals, !animals, true);
            }
            assertEquals(List.of(animals, !animals), List.of(world.countEntities(Creature.class) > 0, world.countEntities(Monster.class) > 0));
        }
    }

    @Test
    void spawnPlacesFollowEachCategorysMaterial() {
        World world = new World();
        world.setBlock(0, 63, 0, Blocks.stone);
        // A monster fits at y 64 on stone. It does not fit at 65, where the block below is air.
        assertTrue(SpawnScheduler.canSpawnAt(SpawnCategory.monster, world, 0, 64, 0));
        assertFalse(SpawnScheduler.canSpawnAt(SpawnCategory.monster, world, 0, 65, 0));
        world.setBlock(0, 65, 0, Blocks.stone);
        // Stone at y 65 leaves no head room for a creature at y 64.
        assertFalse(SpawnScheduler.canSpawnAt(SpawnCategory.creature, world, 0, 64, 0));
        world.setBlock(5, 63, 0, Blocks.bedrock);
        // Bedrock below also rules out a creature.
        assertFalse(SpawnScheduler.canSpawnAt(SpawnCategory.creature, world, 5, 64, 0));
        world.setBlock(9, 63, 0, Blocks.water);
        world.setBlock(9, 64, 0, Blocks.water);
        // A water creature needs water at the spot and below it. The stone spot at x 0 does not
        // qualify.
        assertTrue(SpawnScheduler.canSpawnAt(SpawnCategory.waterCreature, world, 9, 64, 0));
        assertFalse(SpawnScheduler.canSpawnAt(SpawnCategory.waterCreature, world, 0, 64, 0));
    }

    @Test
    void newChunkGetsItsBiomesCreatures() {
        World2 world = world();
        Random random = new Random(12);
        int before = 0;
        for (int x = -128; x < 128; x += 16) {
            for (int z = -128; z < 128; z += 16) {
                // One call for each 16 by 16 area covering -128 to 127 on both axes.
                SpawnScheduler.spawnGroups(world, new SettingsPreset(14), x, z, 16, 16, random);
                List<Entity> herd = spawned(world);
                // Only the entities added by this call, after index before, are checked; each must
                // lie inside its own area.
                for (Entity animal : herd.subList(before, herd.size())) {
                    assertTrue(animal instanceof SpawnedCreature && animal.posY == 64.0);
                    assertTrue(animal.posX >= x && animal.posX < x + 16 && animal.posZ >= z && animal.posZ < z + 16);
                }
                before = herd.size();
            }
        }
        // At least eight creatures over all 256 areas.
        assertTrue(before >= 8);
    }

    @Test
    void emptyChunkReadsNothingAndKeepsNothing() {
        World world = new World();
        world.seed = 5;
        world.setBlock(17, 40, 33, Blocks.stone);
        world.setLightValue(LightType.Block, 17, 40, 33, 9);
        // Chunk (1,2) covers x 16 to 31 and z 32 to 47, so world (17, 40, 33) is local (1, 40, 1).
        BlockPos chunk = world.getChunk(1, 2);
        // getBiomeAt returns the block at that place, here the stone just set.
        assertSame(Blocks.stone, chunk.getBiomeAt(1, 40, 1));
        assertEquals(9, chunk.getLightFor(LightType.Block, 1, 40, 1));

        // An empty chunk at the same coordinates reads air and zero light, and its writes reach
        // neither itself nor the world.
        EmptyChunk empty = new EmptyChunk(world, 1, 2);
        assertSame(Blocks.air, empty.getBiomeAt(1, 40, 1));
        assertEquals(0, empty.getLightFor(LightType.Block, 1, 40, 1) + empty.getBlockLight(1, 1) + empty.getBlockMeta(1, 40, 1));
        empty.setBlock(2, 40, 2, Blocks.stone, 0);
        empty.setTileEntity(2, 40, 2, new ChestTileEntity());
        assertSame(Blocks.air, world.getBlock(18, 40, 34));
        assertNull(empty.getTileEntity(2, 40, 2));
        assertNull(world.getTileEntity(18, 40, 34));
        assertTrue(empty.isOrigin(1, 2) && !empty.isOrigin(2, 1));
        // createRandom gives the same first value for the same world and coordinates, and a
        // different one when x and z are swapped.
        assertEquals(empty.createRandom(3).nextLong(), new EmptyChunk(world, 1, 2).createRandom(3).nextLong());
        assertFalse(empty.createRandom(3).nextLong() == new EmptyChunk(world, 2, 1).createRandom(3).nextLong());
    }
}
