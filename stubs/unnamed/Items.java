// Stand-in for the game engine's item registry.
package unnamed;

public class Items {
    public static final Item rangedWeapon = new Item();
    public static final Item ammunition = new Item();
    // What a beacon takes as payment.
    public static final Item PAYMENT_1 = new Item();
    public static final Item PAYMENT_2 = new Item();
    public static final Item PAYMENT_3 = new Item();
    public static final Item PAYMENT_4 = new Item();
}
