// Stand-in for the game engine's burst of critical-hit particles around an entity: a particle at the entity.
package unnamed;

public class CritEffect extends Particle {
    public final Entity3 target;
    public final String particle;

    public CritEffect(World world, Entity3 target) {
        this(world, target, "crit");
    }

    public CritEffect(World world, Entity3 target, String particle) {
        super(world, target.posX, target.posY, target.posZ);
        this.target = target;
        this.particle = particle;
    }
}
