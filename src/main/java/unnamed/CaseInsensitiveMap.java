/*
 * A map that lowercases keys on every write and lookup. It is backed by a LinkedHashMap, so
 * iteration follows insertion order. keySet and entrySet return the keys in lowercase.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map {

    private final Map map = new LinkedHashMap();

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        // Lookups call toString on the key, so a null key throws NullPointerException rather than
        // returning false.
        return map.containsKey(key.toString().toLowerCase());
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key.toString().toLowerCase());
    }

    public Object putCaseInsensitive(String key, Object value) {
        // Keys that differ only in case share one entry; a later put replaces the value and
        // returns the earlier one.
        return map.put(key.toLowerCase(), value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key.toString().toLowerCase());
    }

    @Override
    public void putAll(Map m) {
        for(Object entry : m.entrySet()){
            Entry e = (Entry)entry;
            // Every key in m must be a String, or the cast throws ClassCastException.
            this.putCaseInsensitive((String)e.getKey(), e.getValue());
        }
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set keySet() {
        return map.keySet();
    }

    @Override
    public Collection values() {
        return map.values();
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        // A key that is not a String throws ClassCastException here.
        return this.putCaseInsensitive((String) key, value);
    }
}
