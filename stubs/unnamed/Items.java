// Stand-in for the game engine's item registry.
package unnamed;

import java.util.function.Predicate;

public class Items {
    public static final Item rangedWeapon = new Item();
    public static final Item ammunition = new Item();
    // What a beacon takes as payment.
    public static final Item PAYMENT_1 = new Item();
    public static final Item PAYMENT_2 = new Item();
    public static final Item PAYMENT_3 = new Item();
    public static final Item PAYMENT_4 = new Item();

    // The kinds of item that an enchantment applies to: the bow, weapons, digging tools and armour (the
    // stand-in's only armour is horse armour).
    public static final Predicate<Item> bow = item -> item == Items2.bow;
    public static final Predicate<Item> weapon = item -> item instanceof WeaponItem;
    public static final Predicate<Item> digger = item -> item instanceof AbstractPathCost;
    public static final Predicate<Item> armor = item -> item == Items2.IRON_HORSE_ARMOR || item == Items2.GOLDEN_HORSE_ARMOR
            || item == Items2.DIAMOND_HORSE_ARMOR;
    // What a used-up pig boost item turns back into.
    public static final Item FISHING_ROD = new Item();
}
