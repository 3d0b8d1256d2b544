/*
 * Checks EntityFilterPredicate built from a ChunkFilter task: it accepts living entities other
 * than the task's owner, and an optional extra predicate (null for none) narrows the choice
 * further, here to entities with x below 10.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EntityFilterTest {
    @Test
    void theFilterSelectsLivingEntitiesThatTheTaskMayTargetAndItsRuleNames() {
        EntityPlayer owner = new EntityPlayer("Owner");
        EntityPlayer near = new EntityPlayer("Near");
        EntityPlayer far = new EntityPlayer("Far");
        far.posX = 50.0;
        ChunkFilter task = new ChunkFilter(owner);
        EntityPredicate filter = new EntityFilterPredicate(task, null);
        assertTrue(filter.test(near));
        assertFalse(filter.test(owner), "the task's owner is no target");
        assertFalse(filter.test(new Entity()), "only living entities");
        EntityPredicate within = new EntityFilterPredicate(task, entity -> entity.posX < 10.0);
        assertTrue(within.test(near));
        assertFalse(within.test(far));
    }
}
