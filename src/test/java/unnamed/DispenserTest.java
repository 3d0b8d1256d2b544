/*
 * Fires item stacks from a dispenser in a fresh world and checks what each item's behaviour
 * spawns. The constructor places the dispenser block and seeds the world's random with 1, so
 * velocities and effects repeat from run to run. fire builds a named stack of three and dispenses
 * it. It expects the same stack back with one item taken, and returns the newest loaded entity, or
 * null if none is loaded.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/** A dispenser at 0, 64, 0 facing east fires stacks through its items' behaviours. */
class DispenserTest {
    private final World world = new World();
    private final DispenserSource dispenser = new DispenserSource(world, 0, 64, 0);

    DispenserTest() {
        world.setBlock(0, 64, 0, Blocks.DISPLAY, 5, 3);
        world.rand.setSeed(1L);
    }

    private Entity fire(Item item, int damage) {
        ItemStack stack = new ItemStack(item, 3, damage);
        // The display name lets the spawn-egg case check that the name carries over to the mob.
        stack.setStackDisplayName("Bob");
        assertSame(stack, Dispenser.dispense(dispenser, stack));
        assertEquals(2, stack.count);
        List<Entity> entities = world.getLoadedEntities();
        // The last loaded entity is the one just spawned.
        return entities.isEmpty() ? null : entities.get(entities.size() - 1);
    }

    @Test
    void aDispensedItemFliesOutOfTheFacingSideWithSoundAndSmoke() {
        ItemEntity item = (ItemEntity) fire(Items2.shears, 0);
        assertEquals(1, item.getItem().count);
        // The item leaves at x 1.2, just ahead of the block, and at the block's centre on z.
        assertEquals(1.2, item.posX, 1e-9);
        assertEquals(0.5, item.posZ, 1e-9);
        assertTrue(item.motionX > 0.1);
        // Two effects are recorded, each as an id, x, y, z and a data value; the second carries 5.
        assertArrayEquals(new Object[] {1000, 0, 64, 0, 0}, world.effects.get(0));
        assertArrayEquals(new Object[] {2000, 0, 64, 0, 5}, world.effects.get(1));
    }

    @Test
    void projectilesAndEntitiesAreSpawnedAheadOnWaterOrLandAsTheirRuleSays() {
        Entity snowball = fire(Items2.snowball, 0);
        assertTrue(snowball instanceof SnowballEntity);
        assertTrue(snowball.motionX > 1.0 && snowball.motionY > 0.0);
        assertEquals(1002, world.effects.get(0)[0]);
        assertEquals(1, ((SliderElement) fire(Items2.arrows, 0)).sortIndex);
        Entity mob = fire(Items2.spawnEgg, 50);
        // The mob stands centred on the block ahead (x 1.5, z 0.5) at y 64 + 0.2 as a float, and
        // takes the stack's name.
        assertEquals(List.of(1.5, (double) (64 + 0.2F), 0.5, "Bob"), List.of(mob.posX, mob.posY, mob.posZ, mob.customNameTag));
        // With no water ahead, the boat behaviour falls back to dropping the item.
        assertTrue(fire(Items2.boat, 0) instanceof ItemEntity, "no boat set down on land");
        world.setBlock(1, 64, 0, Blocks.water);
        // Water in the block ahead sets the boat 1.5 above the dispenser's level; water one block
        // lower sets it 0.5 above.
        assertEquals(65.5, fire(Items2.boat, 0).posY, 1e-9);
        world.setBlock(1, 64, 0, Blocks.air);
        world.setBlock(1, 63, 0, Blocks.water);
        assertEquals(64.5, fire(Items2.boat, 0).posY, 1e-9);
    }
}
