// Stand-in for the game engine's entity selector: whether an entity is chosen.
package unnamed;

public interface EntityPredicate {
    EntityPredicate ALL = entity -> true;

    boolean test(Entity entity);
}
