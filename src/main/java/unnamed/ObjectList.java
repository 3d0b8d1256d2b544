package unnamed;

/** A list of the collections library. */
public interface ObjectList extends ObjectList2, Collection2 {
    @Override
    ResettableIterator iterator();
}
