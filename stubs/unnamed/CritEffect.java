// Stand-in for the game engine's burst of critical-hit particles around an entity.
package unnamed;

public class CritEffect {
    public final Entity3 target;
    public final String particle;

    public CritEffect(World world, Entity3 target) {
        this(world, target, "crit");
    }

    public CritEffect(World world, Entity3 target, String particle) {
        this.target = target;
        this.particle = particle;
    }
}
