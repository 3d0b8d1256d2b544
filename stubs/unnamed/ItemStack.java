// Stand-in for the game engine's item stack: an item, a count and a damage value.
package unnamed;

public class ItemStack {
    private final Item item;
    private final int damage;
    public int count = 1;

    public ItemStack(Item item, int damage) {
        this.item = item;
        this.damage = damage;
    }

    public ItemStack(Item item, int count, int damage) {
        this(item, damage);
        this.count = count;
    }

    public ItemStack copy() {
        return new ItemStack(this.item, this.count, this.damage);
    }

    public int getDamage() {
        return this.damage;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isDamageable() {
        return this.item.maxDamage > 0;
    }

    public int getMaxDamage() {
        return this.item.maxDamage;
    }

    public String getDisplayName() {
        return this.item.name;
    }

    public Item getItem() {
        return this.item;
    }

    public int getDamageValue() {
        return this.damage;
    }
}
