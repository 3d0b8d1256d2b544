// Stand-in for the game engine's item stack: an item, a count and a damage value.
package unnamed;

public class ItemStack {
    private final Item item;
    public int count;
    private final int damage;

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public Item getItem() {
        return this.item;
    }

    public int getDamageValue() {
        return this.damage;
    }
}
