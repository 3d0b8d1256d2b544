// Stand-in for the game engine's enchantment: its id (type), weight, the kind of item that it applies to and
// its name; the enchantability that each of its levels needs; which others it goes with; what a level adds
// to the protection from a damage source and to the damage dealt to a target. The enchantments, by id: the
// tree's (ArrowDamageEnchantment, ArrowFireEnchantment, KnockbackEnchantment, SilkTouchEnchantment), the digging one that silk
// touch does not go with, and one that protects and one that adds damage, each by its level.
package unnamed;

import java.util.function.Predicate;

public class Attribute {
    public static final Attribute[] byId = new Attribute[16];
    public static final Attribute protection = new Attribute(0, 10, Items.armor) {
        @Override
        public int evaluate(int level, DamageSource source) {
            return level;
        }
    }.setName("protect");
    public static final Attribute sharpness = new Attribute(1, 10, Items.weapon) {
        @Override
        public float apply(int level, ChunkCache target) {
            return level;
        }
    }.setName("damage");
    public static final Attribute power = new ArrowDamageEnchantment(2, 10);
    public static final Attribute flame = new ArrowFireEnchantment(3, 2);
    public static final Attribute knockback = new KnockbackEnchantment(4, 5);
    public static final Attribute silkTouch = new SilkTouchEnchantment(5, 1);
    public static final Attribute conflictingAttribute = new Attribute(6, 2, Items.digger).setName("digDrops");

    public final int type;
    public final int weight;
    private final Predicate<Item> kind;
    private String name;

    public Attribute(int id, int weight, Predicate<Item> kind) {
        this.type = id;
        this.weight = weight;
        this.kind = kind;
        byId[id] = this;
    }

    public Attribute setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return "enchantment." + this.name;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return 1;
    }

    /** The least enchantability (the table's level and the item's) that gives the level. */
    public int getMinEnchantability(int level) {
        return 1 + level * 10;
    }

    public int getMaxEnchantability(int level) {
        return this.getMinEnchantability(level) + 5;
    }

    public boolean canApplyTogether(Attribute other) {
        return this != other;
    }

    public boolean canApplyTo(ItemStack stack) {
        return this.kind.test(stack.getItem());
    }

    /** What a level adds to the protection from the damage source. */
    public int evaluate(int level, DamageSource source) {
        return 0;
    }

    /** What a level adds to the damage dealt to the target. */
    public float apply(int level, ChunkCache target) {
        return 0.0F;
    }
}
