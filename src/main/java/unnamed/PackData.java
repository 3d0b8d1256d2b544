/*
 * Holds a pack's version, name, key-to-value map and raw bytes. The constructor sets all four and
 * the getters read them back. getProperty looks a single key up in the map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class PackData
{
    private int version = 0;
    private String name = null;
    /**
     * The constructor overwrites this initial map with the caller's map, so getEntries returns
     * whatever instance was passed in, including null.
     */
    private Map entries = new LinkedHashMap();
    private byte[] data = null;
    
    public PackData(int version, String name, Map entries, byte[] data)
    {
        this.version = version;
        this.name = name;
        this.entries = entries;
        this.data = data;
    }

    public int getVersion()
    {
        return this.version;
    }

    public String getName()
    {
        return this.name;
    }

    public Map getEntries()
    {
        return this.entries;
    }

    /**
     * A missing key yields null, and a value that is not a String throws ClassCastException from
     * the cast.
     */
    public String getProperty(String key)
    {
        return (String)this.entries.get(key);
    }

    public byte[] getData()
    {
        return this.data;
    }
}
