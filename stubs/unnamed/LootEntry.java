// Stand-in for the game engine's chest loot: an item and its metadata, a stack size from min to max, and
// its weight.
package unnamed;

import java.util.Arrays;
import java.util.Random;

public class LootEntry extends WeightedRandom.Item {
    public final Item item;
    public final int meta;
    public final int min;
    public final int max;

    public LootEntry(Item item, int meta, int min, int max, int weight) {
        super(weight);
        this.item = item;
        this.meta = meta;
        this.min = min;
        this.max = max;
    }

    /** The loot with one more entry. */
    public static LootEntry[] choose(LootEntry[] loot, LootEntry extra) {
        LootEntry[] all = Arrays.copyOf(loot, loot.length + 1);
        all[loot.length] = extra;
        return all;
    }

    public ItemStack createStack(Random random) {
        return new ItemStack(this.item, this.min + random.nextInt(this.max - this.min + 1), this.meta);
    }
}
