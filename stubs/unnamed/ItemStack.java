// Stand-in for the game engine's item stack: an item and a damage value.
package unnamed;

public class ItemStack {
    private final Item item;
    private final int damage;

    public ItemStack(Item item, int damage) {
        this.item = item;
        this.damage = damage;
    }

    public Item getItem() {
        return this.item;
    }

    public int getDamageValue() {
        return this.damage;
    }
}
