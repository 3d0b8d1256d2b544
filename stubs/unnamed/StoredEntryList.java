// Stand-in for the game engine's JSON user list: entries kept by key and saved to and loaded from a
// file as a JSON array of objects.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class StoredEntryList {
    private final File file;
    private final Map<String, StoredEntry> entries = new LinkedHashMap<>();

    public StoredEntryList(File file) {
        this.file = file;
    }

    protected abstract StoredEntry createEntry(JsonObject json);

    protected String getKey(Object value) {
        return value.toString();
    }

    public String[] getUserNames() {
        return this.entries.keySet().toArray(new String[0]);
    }

    public Map<String, StoredEntry> getEntryMap() {
        return this.entries;
    }

    /**
     * A failed save throws from here, whereas the game engine's list catches the IOException and
     * only logs a warning.
     */
    public void addEntry(StoredEntry entry) throws IOException {
        this.entries.put(this.getKey(entry.getProfile()), entry);
        this.save();
    }

    public void save() throws IOException {
        JsonArray array = new JsonArray();
        for (StoredEntry entry : this.entries.values()) {
            JsonObject object = new JsonObject();
            entry.writeJson(object);
            array.add(object);
        }
        Files.writeString(this.file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(array), StandardCharsets.UTF_8);
    }

    /** Entries whose profile cannot be read are left out. */
    public void load() throws IOException {
        this.entries.clear();
        for (JsonElement element : JsonParser.parseString(Files.readString(this.file.toPath(), StandardCharsets.UTF_8)).getAsJsonArray()) {
            StoredEntry entry = this.createEntry(element.getAsJsonObject());
            if (entry.getProfile() != null) {
                this.entries.put(this.getKey(entry.getProfile()), entry);
            }
        }
    }
}
