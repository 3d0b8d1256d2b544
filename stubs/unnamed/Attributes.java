// Stand-in for the game engine's attribute names.
package unnamed;

public class Attributes {
    public static final String movementSpeed = "generic.movementSpeed";
    public static final String maxHealth = "generic.maxHealth";
    public static final String MAX_HEALTH = maxHealth;
    public static final String followRange = "generic.followRange";
    public static final String attackDamage = "generic.attackDamage";
}
