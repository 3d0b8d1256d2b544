// Stand-in for the game engine's item stack: an item, a count and a damage value, a custom name, an NBT tag and
// the enchantments on it; split, merged, saved to NBT and loaded.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemStack {
    private Item item;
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
        ItemStack copy = new ItemStack(this.item, this.count, this.damage);
        copy.tag = this.tag;
        copy.enchantments.putAll(this.enchantments);
        return copy;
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
        return this.customName != null ? this.customName : this.item.name;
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

    /** Wears the item by the amount given; a worn-out item breaks, one of the stack. */
    public void damageItem(int amount, ChunkCache user) {
        this.damage += amount;
        if (this.isDamageable() && this.damage > this.getMaxDamage()) {
            this.count--;
            this.damage = 0;
        }
    }

    // The stand-in's stacks carry no level of their own.
    public boolean isActive() {
        return false;
    }

    public int getLevel() {
        return 0;
    }

    public NbtCompound tag;
    private String customName;
    private final Map<Attribute, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public int getMaxStackSize() {
        return this.item.getItemStackLimit();
    }

    public boolean isItemEqual(ItemStack other) {
        return other != null && this.item == other.item && this.damage == other.damage;
    }

    /** Takes that many from the stack, as a stack of their own. */
    public ItemStack splitStack(int amount) {
        ItemStack split = this.copy();
        split.count = amount;
        this.count -= amount;
        return split;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public NbtCompound getTag() {
        return this.tag;
    }

    public void setTag(NbtCompound tag) {
        this.tag = tag;
    }

    // A stack with a tag moves whole into an enchanting table's slot.
    public boolean isSingleUse() {
        return this.hasTag();
    }

    public void setStackDisplayName(String name) {
        this.customName = name;
    }

    public boolean hasDisplayName() {
        return this.customName != null;
    }

    public Item getItemId() {
        return this.item;
    }

    public Map<Attribute, Integer> getEnchantments() {
        return this.enchantments;
    }

    public void addEnchantment(Attribute enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }

    public boolean isItemEnchanted() {
        return !this.enchantments.isEmpty();
    }

    /** Whether an enchanting table may enchant the stack: one item that takes enchantments and has none yet. */
    public boolean isEnchantable() {
        return this.count == 1 && this.item.getItemEnchantability() > 0 && !this.isItemEnchanted();
    }

    /** Writes the item (by its id), the count, the damage and the tag into the compound. */
    public NbtCompound writeToNbt(NbtCompound nbt) {
        nbt.setInteger("id", Item.getIdFromItem(this.item));
        nbt.setByte("Count", (byte) this.count);
        nbt.setInteger("Damage", this.damage);
        if (this.tag != null) {
            nbt.put("tag", this.tag);
        }
        return nbt;
    }

    /** The stack that a compound holds; null when its item is unknown. */
    public static ItemStack loadFromNbt(NbtCompound nbt) {
        Item item = Item.getItemById(nbt.getInteger("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.getByte("Count"), nbt.getInteger("Damage"));
        if (nbt.hasKey("tag", 10)) {
            stack.tag = nbt.getCompound("tag");
        }
        return stack;
    }
}
