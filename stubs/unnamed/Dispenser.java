// Stand-in for the game engine's dispenser block: the behaviour that dispenses each item (the default one,
// which throws the item out, for the others), which it hands each stack that it fires.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Dispenser {
    public static final Map<Item, Transformer> behaviours = new HashMap<>();

    static {
        behaviours.put(Items2.arrows, new ArrowBehavior());
        behaviours.put(Items2.snowball, new SnowballBehavior());
        behaviours.put(Items2.spawnEgg, new SpawnEggBehavior());
        behaviours.put(Items2.boat, new BoatBehavior());
    }

    /** Fires a stack from the dispenser; what stays in its slot. */
    public static ItemStack dispense(BlockSource source, ItemStack stack) {
        return behaviours.getOrDefault(stack.getItem(), new DefaultBehavior()).dispense(source, stack);
    }
}
