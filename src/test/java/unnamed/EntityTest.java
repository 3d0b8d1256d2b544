/*
 * Runs entities through updates, world ticks, damage, and NBT saving and loading, each test with a
 * fresh World. Where chance matters, the random is fixed with MobAiTest.fixed or an anonymous
 * subclass. items collects the ItemEntity objects currently loaded, and the tests count them to
 * see what a death or break dropped. The last tests check plain values: hit result kinds, facing
 * offsets and dominant direction, and BlockPos3 equality, order and squared distance.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Entities through the game's tick (the world's, or the entity's onUpdate), its hit calls and its saving. */
class EntityTest {
    private final World world = new World();

    private List<ItemEntity> items(World world) {
        return world.getLoadedEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).collect(Collectors.toList());
    }

    @Test
    void theWaterMobSwimsSinksOutOfWaterAndDropsItsItems() {
        // The pool is ten blocks along x, one wide, from y -4 to 1; the stranded slime starts at y
        // 10 and z 5.5, outside it.
        for (int x = 0; x < 10; x++) {
            for (int y = -4; y < 2; y++) {
                world.setBlock(x, y, 0, Blocks.water);
            }
        }
        SlimeEntity swimmer = new SlimeEntity(world);
        swimmer.setPosition(0.5, 1.0, 0.5);
        // A fixed roll of 0.0 makes the swimmer's random choices repeat.
        swimmer.random = MobAiTest.fixed(0.0F);
        SlimeEntity stranded = new SlimeEntity(world);
        stranded.setPosition(0.5, 10.0, 5.5);
        for (int i = 0; i < 40; i++) {
            swimmer.onUpdate();
            stranded.onUpdate();
        }
        // After 40 updates the swimmer has moved along x, while the stranded slime has not moved
        // sideways and is falling.
        assertTrue(swimmer.posX > 1.0, "a stroke pushes it along its way");
        assertEquals(0.5, stranded.posX);
        assertTrue(stranded.posY < 9.0 && stranded.motionY < 0.0);

        swimmer.random = MobAiTest.fixed(0.9F);
        // With a roll of 0.9, the first 5 damage leaves it alive and the second kills it, dropping
        // three items.
        swimmer.attackEntityFrom(DamageSource.generic, 5.0F);
        assertTrue(items(world).isEmpty(), "10 health");
        swimmer.attackEntityFrom(DamageSource.generic, 5.0F);
        assertEquals(3, items(world).size());
    }

    @Test
    void theWaterMobKeepsItsHeadingWhileItSwims() {
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                for (int y = -6; y < 2; y++) {
                    world.setBlock(x, y, z, Blocks.water);
                }
            }
        }
        SlimeEntity swimmer = new SlimeEntity(world);
        swimmer.setPosition(0.5, -2.0, 0.5);
        // nextInt always returning its highest value fixes every bounded random choice the swimmer
        // makes.
        swimmer.random = new Random(0) {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        Set<Double> headings = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            swimmer.onUpdate();
            // Only moving updates from the 20th onward count; the heading is rounded to three
            // decimals so that float noise does not split one heading into two.
            if (i >= 20 && (swimmer.motionX != 0.0 || swimmer.motionZ != 0.0)) {
                headings.add(Math.round(Math.atan2(swimmer.motionX, swimmer.motionZ) * 1000.0) / 1000.0);
            }
        }
        assertEquals(1, headings.size());
    }

    @Test
    void theFlierHeadsForItsTargetThenDropsItsOrbOrShatters() {
        // The loop runs twice: a roll of 0.9 drops the orb, and a roll of 0.0 leaves no item and
        // records effect 2003.
        for (float roll : new float[] {0.9F, 0.0F}) {
            World world = new World();
            WanderingSpiritEntity spirit = new WanderingSpiritEntity(world, 0.0, 0.0, 0.0);
            spirit.random = MobAiTest.fixed(roll);
            world.spawnEntityInWorld(spirit);
            spirit.setTarget(100.0, 0, 0.0);
            world.tick();
            assertTrue(spirit.motionX > 0.0 && spirit.motionY > 0.0, "toward a place 12 ahead and 8 up");
            // 80 more ticks are enough for the spirit to finish and leave the world.
            for (int i = 0; i < 80; i++) {
                world.tick();
            }
            assertFalse(world.getLoadedEntities().contains(spirit));
            assertEquals(roll > 0.0F, items(world).size() == 1, "four in five drop the orb");
            assertEquals(roll > 0.0F ? 0 : 2003, world.effects.isEmpty() ? 0 : world.effects.get(0)[0]);
        }
    }

    @Test
    void theSnowballHurtsOnlyTheMobThatSnowballsHurt() {
        SnowballVulnerableEntity vulnerable = new SnowballVulnerableEntity();
        EntityLiving other = new EntityLiving(world);
        for (ChunkCache target : new ChunkCache[] {vulnerable, other}) {
            SnowballEntity snowball = new SnowballEntity(world, 0.0, 0.0, 0.0);
            // Each snowball dies on impact; only the vulnerable target loses 3 health, and the two
            // hits spawn 16 particles in all.
            snowball.onImpact(new HitResult(target));
            assertTrue(snowball.isDead());
        }
        assertEquals(17.0F, vulnerable.getHealth());
        assertEquals(20.0F, other.getHealth());
        assertEquals(16, world.spawnedParticles.size());
    }

    @Test
    void thePaintingPicksAMotiveThatFitsTheWallSavesItAndDropsItself() {
        world.setBlock(0, 0, 0, Blocks.stone);
        world.setBlock(1, 0, 0, Blocks.stone);
        PaintingEntity painting = new PaintingEntity(world, 0, 0, 0, 0);
        // With stone at x 0 and 1, the painting picks a motive 16 high.
        assertEquals(16, painting.motive.height, "two blocks wide, one high");
        NbtCompound nbt = new NbtCompound();
        painting.writeEntityToNBT(nbt);
        PaintingEntity loaded = new PaintingEntity(world);
        loaded.readEntityFromNBT(nbt);
        assertSame(painting.motive, loaded.motive);
        // An unknown motive name loads as Kebab.
        nbt.setString("Motive", "none");
        PaintingEntity unknown = new PaintingEntity(world);
        unknown.readEntityFromNBT(nbt);
        assertSame(PaintingMotive.Kebab, unknown.motive);

        EntityPlayer creative = new EntityPlayer("Player");
        creative.capabilities.disableDamage = true;
        // The hit from a player with damage disabled drops nothing, and the hit from a mob drops
        // one painting item.
        painting.attackEntityFrom(new DamageSource("player", creative), 1.0F);
        loaded.attackEntityFrom(new DamageSource("mob", new EntityLiving(world)), 1.0F);
        assertEquals(1, items(world).size());
        assertSame(Items2.painting, items(world).get(0).getItem().getItem());
    }

    @Test
    void theFireballExplodesWithItsPowerAndHurtsWhatItHits() {
        World world = HostExample.makeGame().world;
        ExplosiveFireball fireball = new ExplosiveFireball(world, 1.0, 2.0, 3.0, 0.0, 0.0, 0.0);
        // Power 3 is saved and loaded, then used as the explosion size.
        fireball.explosionPower = 3;
        NbtCompound nbt = new NbtCompound();
        fireball.writeEntityToNBT(nbt);
        ExplosiveFireball loaded = new ExplosiveFireball(world);
        loaded.readEntityFromNBT(nbt);
        EntityLiving target = new EntityLiving(world);
        loaded.onImpact(new HitResult(target));
        // The hit costs the target 6 health, from 20 down to 14.
        assertEquals(14.0F, target.getHealth());
        assertEquals(3.0F, world.explosions.get(0).size);
        assertTrue(world.explosions.get(0).isFlaming && world.explosions.get(0).isSmoking);
        // With mobGriefing off, the second explosion, from a block hit, is not smoking.
        world.getGameRules().setRule("mobGriefing", false);
        fireball.onImpact(new HitResult(0, 0, 0, 1, Vec3.of(0.0, 0.0, 0.0)));
        assertFalse(world.explosions.get(1).isSmoking, "without mob griefing it breaks no blocks");
    }

    @Test
    void theGiantIsSixTimesTheSizeWithItsOwnStats() {
        HostExample.makeGame();
        ScaledMobEntity giant = new ScaledMobEntity(world);
        assertEquals(100.0F, giant.getHealth());
        assertEquals(0.5, giant.getEntityAttribute(Attributes.movementSpeed).getValue());
        assertEquals(50.0, giant.getEntityAttribute(Attributes.followRange).getValue());
        assertEquals(0.5F, giant.getBlockWeight(0, 0, 0), "it likes light places");
    }

    @Test
    void theChestCartKeeps27SlotsAndDropsThemAndItsChest() {
        ChestMinecartEntity cart = new ChestMinecartEntity(world);
        assertEquals(27, cart.size());
        // Slot 26 is the last of the 27.
        cart.setChild(26, new ItemStack(Items2.SLIMEBALL, 5, 0));
        // Breaking the cart drops its stack first and the chest block item second.
        cart.attackEntityFrom(DamageSource.generic, 1.0F);
        assertEquals(5, items(world).get(0).getItem().count);
        assertSame(BlockBehavior.forBlock(Blocks.chest), items(world).get(1).getItem().getItem());
    }

    @Test
    void hitsAreBlocksEntitiesOrMisses() {
        EntityLiving entity = new EntityLiving(world);
        assertEquals(HitType.BLOCK, new HitResult(1, 2, 3, 4, Vec3.of(1.5, 2.5, 3.5)).type);
        // The six-argument constructor with false makes a miss.
        assertEquals(HitType.MISS, new HitResult(1, 2, 3, 4, Vec3.of(1.5, 2.5, 3.5), false).type);
        assertEquals(HitType.ENTITY, new HitResult(entity).type);
    }

    @Test
    void directionsTurnAndFaceAwayAndTheLargerMoveLeads() {
        for (int i = 0; i < 4; i++) {
            // For each of the four facings, the opposite facing has negated offsets.
            assertEquals(-Facing.X_OFFSETS[i], Facing.X_OFFSETS[Facing.OPPOSITE[i]]);
            assertEquals(-Facing.Z_OFFSETS[i], Facing.Z_OFFSETS[Facing.OPPOSITE[i]]);
        }
        // The axis with the larger magnitude wins, then its sign: (2,-1) → 1, (-2,1) → 3, (1,2) →
        // 2, (1,-2) → 0.
        assertEquals(1, Facing.dominantDirection(2.0, -1.0));
        assertEquals(3, Facing.dominantDirection(-2.0, 1.0));
        assertEquals(2, Facing.dominantDirection(1.0, 2.0));
        assertEquals(0, Facing.dominantDirection(1.0, -2.0));
    }

    @Test
    void positionsCompareByHeightThenRowThenColumnAndHashApart() {
        BlockPos3 pos = new BlockPos3(1, 2, 3);
        assertEquals(pos, new BlockPos3(pos));
        assertEquals(pos.hashCode(), new BlockPos3(1, 2, 3).hashCode());
        // Positions that differ only by swapping x and z must hash differently.
        assertNotEquals(new BlockPos3(1, 0, 0).hashCode(), new BlockPos3(0, 0, 1).hashCode());
        // Order compares y first: (1,2,3) comes after (9,1,9) by y, before (0,2,4) by z, and after
        // (0,2,3) by x.
        assertTrue(pos.compareTo(new BlockPos3(9, 1, 9)) > 0);
        assertTrue(pos.compareTo(new BlockPos3(0, 2, 4)) < 0);
        assertTrue(pos.compareTo(new BlockPos3(0, 2, 3)) > 0);
        // The squared distance to the origin is 1 + 4 + 9 = 14.
        assertEquals(14.0F, pos.distanceSquaredTo(new BlockPos3(0, 0, 0)));
    }
}
