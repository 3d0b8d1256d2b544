// Stand-in for the game engine's kind of damage: its name, the entity that dealt it, and its death message.
package unnamed;

public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");

    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    // The entity that dealt the damage (a thrown one's projectile).
    protected Entity3 game;

    public DamageSource(String damageType, Entity3 entity) {
        this(damageType);
        this.game = entity;
    }

    /** A thrown projectile's damage: the projectile, and the entity that threw it. */
    public static DamageSource causeThrownDamage(Entity3 projectile, Entity3 thrower) {
        return new ItemDeathSource("thrown", projectile, thrower);
    }

    /** A fireball's damage: the fireball, and the entity that shot it. */
    public static DamageSource getDamageSource(Entity3 fireball, Entity3 shooter) {
        return new ItemDeathSource("fireball", fireball, shooter);
    }

    public Entity3 getSourceEntity() {
        return this.game;
    }

    public Entity3 getImmediateSource() {
        return this.game;
    }

    /** The chat message that tells of the death of an entity by this damage. */
    public TextComponent getDeathMessage(ChunkCache victim) {
        return new TranslatableDeathMessage("death.attack." + this.damageType, victim.getDisplayName());
    }
}
