/*
 * Keeps a two-way mapping between objects and integer indices: an identity map answers object to
 * index, and a null-padded list answers index to object. Iteration skips the null gaps.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class ObjectIndexList implements ObjectIndex {

    private IdentityHashMap idMap;
    private List objects;

    public ObjectIndexList() {
        idMap = new IdentityHashMap(512);
        objects = Lists.newArrayList();
    }

    public void register(Object object, int index) {
        idMap.put(object, Integer.valueOf(index));
        // Pads with null so set can reach the index; registering index 5 in an empty list adds six
        // slots, leaving 0-4 as gaps.
        while (objects.size() <= index)
            objects.add(null);
        objects.set(index, object);
    }

    public int getIndex(Object object) {
        Integer integer = (Integer) idMap.get(object);
        return integer == null ? -1 : integer.intValue();
    }

    public Object getObject(int index) {
        return (index >= 0 && index < objects.size()) ? objects.get(index) : null;
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter(objects.iterator(), Predicates.notNull());
    }

    public boolean hasEntry(int index) {
        return getObject(index) != null;
    }

}
