// Stand-in for the game engine's weighted pick: an item with a weight, and the pick of one from a list
// with a chance in proportion to its weight.
package unnamed;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static class Item {
        public final int weight;

        public Item(int weight) {
            this.weight = weight;
        }
    }

    public static Item getRandomItem(Random random, List<? extends Item> items) {
        int total = 0;
        for (Item item : items) {
            total += item.weight;
        }
        int left = random.nextInt(total);
        for (Item item : items) {
            left -= item.weight;
            if (left < 0) {
                return item;
            }
        }
        return null;
    }
}
