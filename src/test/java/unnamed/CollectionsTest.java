/*
 * Unit checks, without a window, for the collection helpers: array slice and singleton list
 * iterators, list iterators that edit their list, the key-indexed and case-insensitive maps, the
 * two-way id list, and a set of block positions grouped by chunk.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class CollectionsTest {
    @Test
    void iteratorsWalkBothWaysAndSkipWithinTheirBounds() {
        Object[] array = {"a", "b", "c", "d", "e"};
        // Worked number: from the assertions the slice starts at index 1 and holds three items, b,
        // c and d; after b, skipAhead can pass only 2, and back from the end only 2 more.
        ListIteratorView slice = IteratorUtils.wrapArrayRange(array, 1, 3);
        assertEquals("b", slice.next());
        assertEquals(2, ((ArraySliceIterator) slice).skipAhead(5));
        assertThrows(NoSuchElementException.class, slice::next);
        assertEquals("d", slice.previous());
        assertEquals(2, slice.back(7), "steps back only to the slice's start");
        assertFalse(slice.hasPrevious());
        // Start 3 with three items would reach index 5, past the end of the five-item array.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> IteratorUtils.wrapArrayRange(array, 3, 3));
        ListIteratorView single = IteratorUtils.singleton("x");
        assertEquals("x", single.next());
        assertThrows(NoSuchElementException.class, single::next);
        assertEquals("x", single.previous());
        // A negative limit is rejected.
        assertThrows(IllegalArgumentException.class, () -> IteratorUtils.addAllLimit(single, new ListBuilder(), -1));
    }

    @Test
    void listIteratorsChangeTheListWhereTheyStand() {
        for (int kind = 0; kind < 2; kind++) {
            ObjectList list = IteratorUtils.toList(IteratorUtils.wrapArray(new Object[] {"a", "b", "c"}));
            // The list's own iterator and ListItr are held to the same rules.
            ListIterator walk = kind == 0 ? list.listIterator(0) : new ListItr(list, 0);
            assertThrows(IllegalStateException.class, walk::remove);
            // Worked trace: a, b, c; set makes A, b, c; add makes A, ab, b, c with the cursor
            // after ab; set is refused after add; next gives b and remove leaves A, ab, c.
            walk.next();
            walk.set("A");
            walk.add("ab");
            assertThrows(IllegalStateException.class, () -> walk.set("x"));
            assertEquals("b", walk.next());
            walk.remove();
            assertEquals("ab", walk.previous());
            assertEquals(List.of("A", "ab", "c"), List.copyOf(list));
        }
    }

    @Test
    void mapsFindByKeyOrIgnoringCaseAndTheIdListMapsBothWays() {
        KeyedEntryLookup lookup = new KeyedEntryLookup();
        LookupEntry entry = new LookupEntry();
        lookup.put(new EntryKey("stone", 1, true), entry);
        lookup.put("other", "value");
        assertSame(entry, lookup.lookup("stone", 1, true));
        // The same name and number with the flag false finds nothing.
        assertNull(lookup.lookup("stone", 1, false));
        ((ArrayMapEntry) lookup.entrySet().get(1)).setValue("changed");
        Iterator values = lookup.values().iterator();
        assertSame(entry, values.next());
        assertEquals("changed", values.next());
        assertTrue(lookup.keySet().remove("other"));
        assertEquals(1, lookup.size());
        CaseInsensitiveMap map = new CaseInsensitiveMap();
        map.put("Stone", 1);
        assertEquals(1, map.get("STONE"));
        ObjectIndexList ids = new ObjectIndexList();
        // Ids 0 and 3 leave gaps; iteration yields the registered objects in id order, and unknown
        // lookups give -1 or null.
        ids.register("air", 0);
        ids.register("dirt", 3);
        assertEquals(3, ids.getIndex("dirt"));
        assertEquals(-1, ids.getIndex("sand"));
        assertNull(ids.getObject(7));
        assertEquals(List.of("air", "dirt"), com.google.common.collect.Lists.newArrayList(ids));
    }

    @Test
    void theBlockSetGroupsPositionsByChunk() {
        // Worked numbers: (15, 3, -1) falls in chunk (0, -1) and (-1, 0, 0) in chunk (-1, 0),
        // dividing by 16 and rounding down.
        ChunkedBlockSet set = new ChunkedBlockSet(Set.of(new BlockPosition(1, 64, 1), new BlockPosition(15, 3, -1)));
        assertTrue(set.add(new BlockPosition(-1, 0, 0)));
        assertFalse(set.add(new BlockPosition(1, 64, 1)));
        assertEquals(Set.of(new BlockPosition(15, 3, -1)), set.getChunkSet(0, -1));
        assertTrue(set.remove(new BlockPosition(-1, 0, 0)));
        assertTrue(set.getChunkSet(-1, 0).isEmpty());
        // Two starting positions, one added and one removed, leave 2.
        assertEquals(2, set.size());
        assertThrows(UnsupportedOperationException.class, set::iterator);
    }
}
