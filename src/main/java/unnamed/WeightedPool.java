/*
 * Picks one spawn result at random, each entry's chance proportional to its weight, and scales the
 * result's x and y by the pool's factors. The pool is itself a weighted entry whose weight is the
 * sum of its entries and whose value is a fresh pick, so pools can nest, with each level applying
 * its own scaling.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WeightedPool implements WeightedEntry {
    private final List entries = Lists.newArrayList();
    private final Random random = new Random();
    private final ResourceLocation location;
    private final SpawnConfig spawnConfig;
    private double xScale;
    private double yScale;

    public WeightedPool(ResourceLocation location, double xScale, double yScale, SpawnConfig spawnConfig) {
        this.location = location;
        this.yScale = yScale;
        this.xScale = xScale;
        this.spawnConfig = spawnConfig;
    }

    @Override
    public int getWeight() {
        int total = 0;

        WeightedEntry entry;
        for (Iterator iterator = this.entries.iterator(); iterator.hasNext(); total += entry.getWeight()) {
            entry = (WeightedEntry) iterator.next();
        }

        return total;
    }

    // Weighted random choice; the chosen result is scaled by this pool's factors.
    public SpawnResult pick() {
        int totalWeight = this.getWeight();
        if (this.entries.isEmpty() || totalWeight == 0) {
            return NullResult.INSTANCE;
        } else {
            // choice lies in 0 to total-1, and subtracting weights until it goes negative lands on
            // an entry. With weights 3 and 5, choice 4 becomes 1 and then -4, so the second entry
            // is picked, while choices 0 to 2 pick the first.
            int choice = random.nextInt(totalWeight);
            Iterator iterator = this.entries.iterator();

            WeightedEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return NullResult.INSTANCE;
                }

                entry = (WeightedEntry) iterator.next();
                choice -= entry.getWeight();
            } while (choice >= 0);

            // Multiplies the chosen result's own coordinates in place; a value that is not a
            // SpawnResult makes the cast throw.
            SpawnResult result = (SpawnResult) entry.getValue();
            result.setX(result.getX() * this.xScale);
            result.setY(result.getY() * this.yScale);
            return result;
        }
    }

    public void add(WeightedEntry entry) {
        this.entries.add(entry);
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public SpawnConfig getSpawnConfig() {
        return spawnConfig;
    }

    @Override
    public Object getValue() {
        return this.pick();
    }
}
