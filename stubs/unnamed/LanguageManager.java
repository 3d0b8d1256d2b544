// Stand-in for the game engine's language manager: the languages that the game's assets offer
// (assets/minecraft/lang/languages.json) and the current one, at first the default, whose texts a
// reload puts into the game's translation table.
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LanguageManager {
    private final SortedSet<ListEntry> languages = new TreeSet<>();
    private ListEntry current;

    public LanguageManager() {
        // The languages come from this one fixed file on the classpath, whereas the game engine
        // gathers them from the language sections in the metadata of its loaded resource packs.
        try (Reader in = new InputStreamReader(LanguageManager.class.getResourceAsStream("/assets/minecraft/lang/languages.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                JsonObject language = entry.getValue().getAsJsonObject();
                ListEntry listEntry = new ListEntry(entry.getKey(), language.get("region").getAsString(), language.get("name").getAsString(), language.get("bidirectional").getAsBoolean());
                this.languages.add(listEntry);
                if (listEntry.getCode().equals(LanguageMap.DEFAULT)) {
                    this.current = listEntry;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.reload();
    }

    public SortedSet<ListEntry> getLanguages() {
        return this.languages;
    }

    public ListEntry getCurrentLanguage() {
        return this.current;
    }

    public void setCurrentLanguage(ListEntry language) {
        this.current = language;
    }

    public void reload() {
        LanguageMap.getInstance().load(this.current.getCode());
    }

    public boolean isUnicode() {
        return LanguageMap.getInstance().needsUnicode();
    }

    public boolean isBidirectional() {
        return this.current.isBidirectional();
    }
}
