/*
 * Holds an inclusive integer range with its bounds sorted on construction, so min never exceeds
 * max.
 */
package unnamed;

public class IntRange {

    private int min;
    private int max;

    public IntRange(int first, int second) {
        // Either argument order works: (5, 2) gives min 2 and max 5.
        this.min = Math.min(first, second);
        this.max = Math.max(first, second);
    }

    public boolean contains(int value) {
        if (value < this.min) {
            return false;
        } else {
            return value <= this.max;
        }
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    @Override
    public String toString() {
        return "min: " + this.min + ", max: " + this.max;
    }
}
