// Stand-in for the game engine's item stack: an item, a count and a damage value.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemStack {
    private final Item item;
    private int damage;
    public int count = 1;

    public ItemStack(Item item, int damage) {
        this.item = item;
        this.damage = damage;
    }

    public ItemStack(Item item, int count, int damage) {
        this(item, damage);
        this.count = count;
    }

    // The stand-in item has no name: its tooltip tells the count, and the damage when advanced.
    public List<String> getTooltip(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(this.count + " x item");
        if (advanced) {
            lines.add("damage " + this.damage);
        }
        return lines;
    }

    public Rarity getRarity() {
        return Rarity.COMMON;
    }

    public enum Rarity {
        COMMON(TextFormatting.WHITE);

        public final TextFormatting colorCode;

        Rarity(TextFormatting colorCode) {
            this.colorCode = colorCode;
        }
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

    public int getItemDamage() {
        return this.damage;
    }

    /** Wears the item by the amount given. */
    public void damageItem(int amount, ChunkCache user) {
        this.damage += amount;
    }

    // The stand-in's stacks carry no level of their own.
    public boolean isActive() {
        return false;
    }

    public int getLevel() {
        return 0;
    }
}
