// Stand-in for the game engine's entity selector: whether an entity is chosen.
package unnamed;

public interface EntityPredicate {
    boolean test(Entity entity);
}
