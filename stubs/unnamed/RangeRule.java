// Stand-in for the game engine's potion effect type, with its category.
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
}
