/*
 * Matches only entities that are ChunkCache instances, that pass otherPredicate when one is given
 * (null skips it), and that pass selector tested with false as its second argument.
 */
package unnamed;

class EntityFilterPredicate implements EntityPredicate {
    final EntityPredicate otherPredicate;
    final ChunkFilter selector;

    EntityFilterPredicate(final ChunkFilter selector, final EntityPredicate otherPredicate) {
        this.selector = selector;
        this.otherPredicate = otherPredicate;
    }

    @Override
    public boolean test(final Entity entity) {
        return entity instanceof ChunkCache && (this.otherPredicate == null || this.otherPredicate.test(entity)) && this.selector.test((ChunkCache) entity, false);
    }
}
