/*
 * Runs mob AI through onUpdate and checks pathing, the home range, wandering, idle particles, door
 * breaking, ranged attacks, the defence of an owner, waiting on an open menu and the open set of
 * the path finder. Goals are added to a mob's tasks and take effect as the mob updates. Where a
 * rule draws on chance, fixed replaces the mob's Random with one that returns a constant fraction.
 * Most tests share the world field; the door tests build a fresh world for each case.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

/** Mob AI through the game's tick of a mob (onUpdate) on a stand-in world; randomness fixed where a rule rests on it. */
class MobAiTest {
    private final World world = new World();

    /** A randomness that always gives the same fraction, and that fraction of each range of ints. */
    static Random fixed(float fraction) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return (int) (fraction * bound);
            }

            @Override
            public float nextFloat() {
                return fraction;
            }

            @Override
            public double nextDouble() {
                return fraction;
            }
        };
    }

    private static void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.onUpdate();
        }
    }

    @Test
    void theMobTurnsToItsPathAndWalksItNodeByNodeToItsEnd() {
        MobBase mob = new MobBase(world);
        mob.rand = fixed(0.9F);
        // The path to x 5 has six points.
        PathIterator path = world.findPath(mob, 5, 0, 0, 16.0F, true, false, false, true);
        assertEquals(6, path.getLength());
        mob.setPath(path);
        // The first update turns the yaw by the 30-degree limit to -30 and sets the walk speed to
        // 0.1. The first point is already within reach, so the index moves to 1.
        mob.onUpdate();
        assertEquals(-30.0F, mob.rotationYaw, 1e-4, "turns at most 30 degrees a tick");
        assertEquals(0.1F, mob.moveSpeed, 1e-6);
        assertEquals(1, path.getIndex(), "the point within reach is passed");
        // Placing the mob at the current point before each update lets it pass one point per
        // update. Ten tries are more than the five points left, and the loop ends once the mob
        // drops the finished path.
        for (int i = 0; i < 10 && mob.hasPath(); i++) {
            mob.posX = path.getCurrentBounds(mob).x;
            mob.onUpdate();
        }
        assertFalse(mob.hasPath());
        assertTrue(path.isFinished());
    }

    @Test
    void aHeldMobIsPulledToItsHolderAndBreaksFreeBeyondTenBlocks() {
        MobBase mob = new MobBase(world);
        mob.entityAge = 100;
        EntityLiving holder = new EntityLiving(world);
        holder.posX = 7.0;
        // The target acts as the holder. At 7 blocks, the first update sets a max distance of 5,
        // gives motionX 0.4 toward the holder and paths to x 7. At 11 blocks, which is past ten,
        // the mob breaks free, and on the next update it no longer has a home range.
        mob.setAttackTarget(holder);
        mob.onUpdate();
        assertEquals(5.0F, mob.getMaxDistance());
        assertEquals(0.4, mob.motionX, 1e-9);
        assertEquals(7, mob.getNavigator().path.getLastNode().x);
        holder.posX = 11.0;
        mob.onUpdate();
        assertFalse(mob.isBeingAttacked());
        mob.onUpdate();
        assertFalse(mob.hasMaxDistance(), "let go, it has no home range");
    }

    @Test
    void outsideItsHomeRangeTheMobWalksBack() {
        MobBase mob = new MobBase(world);
        mob.entityAge = 100;
        mob.posX = 10.0;
        // The home range has radius 5 around the origin. At x 10 the goal paths back to x 0. At x
        // 2, which is inside the range, two updates start no path.
        mob.setMaxDistance(0, 0, 0, 5);
        mob.tasks.addTask(1, new TargetMoveTask(mob, 1.0));
        mob.onUpdate();
        assertEquals(0, mob.getNavigator().path.getLastNode().x);
        mob.posX = 2.0;
        mob.getNavigator().clearPath();
        tick(mob, 2);
        assertTrue(mob.getNavigator().noPath(), "inside it stays");
    }

    @Test
    void theMobWandersToARandomSpotInsideItsHomeRange() {
        MobBase mob = new MobBase(world);
        mob.entityAge = 100;
        // With every random value at 0, the wander goal picks the low corner of its reach: 10
        // blocks down along x and z and 3 down along y.
        mob.random = fixed(0.0F);
        mob.tasks.addTask(1, new RandomWanderGoal(mob, 1.0));
        mob.onUpdate();
        GridPoint spot = mob.getNavigator().path.getLastNode();
        assertEquals(-10, spot.x, "up to ten blocks each way");
        assertEquals(-3, spot.y);
        assertEquals(-10, spot.z);

        mob.getNavigator().clearPath();
        // A range of 5 around the origin excludes that same corner, so the goal starts no path.
        mob.setMaxDistance(0, 0, 0, 5);
        tick(mob, 2);
        assertTrue(mob.getNavigator().noPath(), "that spot lies outside its home range");
    }

    @Test
    void theIdleMobGivesOffParticlesInOneDirectionForItsTime() {
        EntityLiving mob = new EntityLiving(world);
        // The fraction 0.01 fixes the particle direction at 0.01 of a full turn, giving components
        // of cos and sin of 0.02π at the mob's eye height, with 10 in the last slot. Over 22
        // updates, 21 particles are spawned.
        mob.random = fixed(0.01F);
        mob.tasks.addTask(1, new IdleParticleGoal(mob));
        tick(mob, 22);
        assertEquals(21, world.spawnedParticles.size(), "20 ticks and a random part of 20 more, each with one");
        Object[] particle = world.spawnedParticles.get(0);
        assertEquals(Math.cos(0.02 * Math.PI), (double) particle[1], 1e-6);
        assertEquals(mob.getEyeHeight(), (double) particle[2], 1e-6);
        assertEquals(Math.sin(0.02 * Math.PI), (double) particle[3], 1e-6);
        assertEquals(10.0F, particle[4]);
    }

    /** A mob beside a door (open or shut) on its path, with the door goal. */
    private static EntityLiving mobAtDoor(World world, int doorMeta) {
        // The tests use meta 0 for a shut door and 4 for an open one. The door stands at x 1,
        // between the mob at 0.5 and its goal at x 3.
        world.setBlock(1, 0, 0, new DoorBlock(), doorMeta, 3);
        EntityLiving mob = new EntityLiving(world);
        mob.posX = 0.5;
        mob.posZ = 0.5;
        mob.getNavigator().moveTo(3.0, 0.0, 0.0, 1.0);
        mob.tasks.addTask(1, new BreakDoorGoal(mob));
        return mob;
    }

    @Test
    void theMobBreaksTheShutDoorInItsWayOverTimeOnlyOnHard() {
        for (Difficulty difficulty : new Difficulty[] {Difficulty.NORMAL, Difficulty.HARD}) {
            World world = new World();
            world.difficulty = difficulty;
            EntityLiving mob = mobAtDoor(world, 0);
            // After 120 of the 240 ticks, the world records breaking stage 5 for this mob. After
            // all 240 ticks, the door becomes air only on HARD.
            tick(mob, 120);
            assertEquals(5, world.breaking.get(mob.getEntityId())[3], "halfway of 240 ticks");
            tick(mob, 120);
            assertEquals(difficulty == Difficulty.HARD, world.isAirBlock(1, 0, 0), difficulty.name());
        }
        World world = new World();
        // An open door gets no breaking entry after one update.
        mobAtDoor(world, 4).onUpdate();
        assertTrue(world.breaking.isEmpty(), "an open door is left alone");
    }

    @Test
    void theArcherShootsWithPowerByDistanceWhenItsTimeComes() {
        LivingEntity archer = new LivingEntity(world);
        EntityLiving target = new EntityLiving(world);
        target.posX = 7.5;
        archer.setAttackTarget(target);
        // The attack interval runs from 20 to 60 ticks and the range is 15. At 7.5 blocks, half
        // the range, the wait is 20 plus half of 40, so 40 updates pass with no arrow and the 41st
        // fires one with motionX 0.5.
        archer.tasks.addTask(1, new RangedArrowAttackGoal(archer, 1.0, 20, 60, 15.0F));
        tick(archer, 40);
        assertTrue(world.getLoadedEntities().isEmpty(), "half the range: 20 + half of 40 ticks");
        archer.onUpdate();
        EntityProjectile arrow = (EntityProjectile) world.getLoadedEntities().get(0);
        assertEquals(0.5, arrow.motionX, 1e-6);
    }

    @Test
    void theTamedMobTakesItsOwnersAttackerOnceAsTarget() {
        EntityLiving owner = new EntityLiving(world);
        EntityLiving attacker = new EntityLiving(world);
        TargetSource tamed = new TargetSource(world);
        tamed.owner = owner;
        tamed.tasks.addTask(1, new TargetGoal(tamed));
        // The owner updates five times before it gets an attacker. The tamed mob then takes that
        // attacker as its target, and once its target is cleared, two more updates do not take the
        // same attack again.
        tick(owner, 5);
        owner.setAttackTarget(attacker);
        tamed.onUpdate();
        assertSame(attacker, tamed.getAttackTarget());
        tamed.setAttackTarget(null);
        tick(tamed, 2);
        assertNull(tamed.getAttackTarget(), "the same attack is not taken again");
    }

    @Test
    void theMobStandsStillWhileItsPlayerIsCloseWithAMenuOpen() {
        MobEntity mob = new MobEntity(world);
        EntityPlayer player = new EntityPlayer("Player");
        player.posX = 3.0;
        // A player 3 blocks away with a container open stops the mob's path. Once the container is
        // null, the mob drops the player as its target.
        player.openContainer = new Container2();
        mob.setAttackTarget(player);
        mob.getNavigator().moveTo(5.0, 0.0, 0.0, 1.0);
        mob.tasks.addTask(1, new WaitForMenuGoal(mob));
        mob.onUpdate();
        assertTrue(mob.getNavigator().noPath());
        player.openContainer = null;
        mob.onUpdate();
        assertNull(mob.getAttackTarget(), "the menu closed: it lets the player go");
    }

    @Test
    void theOpenSetGivesTheCheapestFirstAndReordersOnACostChange() {
        // Seeded random costs all lie in [0, 1). Changing point 700's cost to -1 puts it ahead of
        // every other point, and changing point 0's cost to 2 puts it behind every other point.
        // Pops therefore come in non-decreasing cost and end at 2.
        FloatPriorityQueue open = new FloatPriorityQueue();
        Random random = new Random(1);
        GridPoint[] points = new GridPoint[1500];
        for (int i = 0; i < points.length; i++) {
            points[i] = new GridPoint(i, 0, 0);
            points[i].fCost = random.nextFloat();
            open.insert(points[i]);
        }
        open.changeKey(points[700], -1.0F);
        open.changeKey(points[0], 2.0F);
        assertSame(points[700], open.pop());
        float last = -1.0F;
        for (int i = 1; i < points.length; i++) {
            GridPoint point = open.pop();
            assertTrue(point.fCost >= last);
            last = point.fCost;
        }
        // A popped point reports no hasParentIndex, and inserting a point that is still queued
        // throws IllegalStateException.
        assertFalse(points[0].hasParentIndex());
        assertTrue(open.isEmpty());
        assertEquals(2.0F, last);
        GridPoint queued = open.insert(new GridPoint(0, 0, 0));
        assertThrows(IllegalStateException.class, () -> open.insert(queued));
    }
}
