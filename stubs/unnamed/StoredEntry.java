// Stand-in for the game engine's entry of a JSON user list: the value that it is about (a profile).
package unnamed;

import com.google.gson.JsonObject;

public class StoredEntry {
    private final Object profile;

    public StoredEntry(Object profile) {
        this.profile = profile;
    }

    public Object getProfile() {
        return this.profile;
    }

    protected void writeJson(JsonObject object) {
    }
}
