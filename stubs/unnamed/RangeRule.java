// Stand-in for the game engine's potion effect type, with its category and id, and whether and when it acts:
// the three that a pufferfish gives, and the instant one (InstantPotion).
package unnamed;

public class RangeRule {
    public enum Category {
        BENEFICIAL,
        HARMFUL
    }

    public static final RangeRule nausea = new RangeRule(Category.HARMFUL);
    public static final RangeRule blindness = new RangeRule(Category.HARMFUL);

    private final Category category;

    public RangeRule(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return this.category;
    }

    public static final RangeRule first = new RangeRule(1, true, 0), second = new RangeRule(2, true, 0), third = new RangeRule(3, true, 0);
    public static final RangeRule instant = new InstantPotion(4, false, 0);
    public int potion;

    public RangeRule(int id, boolean bad, int color) {
        this(bad ? Category.HARMFUL : Category.BENEFICIAL);
        this.potion = id;
    }

    // Whether the potion acts at once, not over a time.
    public boolean isSatisfied() {
        return false;
    }

    /** Whether the effect acts in a tick, by the time left and its amplifier; the stand-in's timed potions act in none. */
    public boolean hasMinimum(int duration, int amplifier) {
        return false;
    }
}
