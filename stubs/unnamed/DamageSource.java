// Stand-in for the game engine's kind of damage.
package unnamed;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");

    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }
}
