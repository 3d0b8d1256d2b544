/*
 * Persists game profiles through the StoredEntryList base. createEntry builds entries from JSON,
 * and getKey keys them by each profile's UUID string. Lookups are linear scans over the entry map.
 * The name list and the name search both cast every stored value to ProfileEntry holding a
 * GameProfile.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class UserCache extends StoredEntryList
{
    public UserCache(File file)
    {
        super(file);
    }

    @Override
    protected StoredEntry createEntry(JsonObject json)
    {
        return new JsonGameProfile(json);
    }

    @Override
    public String[] getUserNames()
    {
        // Sized from the map first. The loop's update clause then writes each name after the body
        // has fetched the entry.
        String[] names = new String[this.getEntryMap().size()];
        int index = 0;

        ProfileEntry entry;
        for(Iterator iterator = this.getEntryMap().values().iterator(); iterator.hasNext(); names[index++] = ((GameProfile)entry.getProfile()).getName())
        {
            entry = (ProfileEntry)iterator.next();
        }

        return names;
    }

    protected String getProfileKey(GameProfile profile)
    {
        return profile.getId().toString();
    }

    /**
     * Matching ignores case, and the first hit in map iteration order wins. The method returns
     * null when nothing matches.
     */
    public GameProfile getProfileByName(String username)
    {
        Iterator iterator = this.getEntryMap().values().iterator();
        ProfileEntry profileentry;

        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }

            profileentry = (ProfileEntry)iterator.next();
        }
        while (!username.equalsIgnoreCase(((GameProfile)profileentry.getProfile()).getName()));

        return (GameProfile)profileentry.getProfile();
    }

    @Override
    protected String getKey(Object obj)
    {
        return this.getProfileKey((GameProfile)obj);
    }
}
