// Stand-in for the game engine's item registry.
package unnamed;

public class Items {
    public static final Item rangedWeapon = new Item();
    public static final Item ammunition = new Item();
}
