/*
 * Interface with the core map operations on untyped Object keys and values.
 */
package unnamed;

/** A Map-like interface */
public interface SimpleMap {
    public Object put(Object key, Object value);
    public Object get(Object key);
    public boolean containsKey(Object key);
    public Object remove(Object key);
    public int size();
    public void clear();
}
