// Stand-in for the game engine's part of a larger entity, which it names (target).
package unnamed;

public class TrackedEntity extends Entity3 {
    public final Entity target;

    public TrackedEntity(Entity target) {
        this.target = target;
    }
}
