// Stand-in for the game engine's translation table: the texts of a language file
// (assets/minecraft/lang/<code>.lang, lines key=text) over those of the default language; a key
// without a text stands for itself.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap implements Translator {
    public static final String DEFAULT = "en_US";
    private static final LanguageMap instance = new LanguageMap();

    private final Map<String, String> texts = new HashMap<>();
    private long lastModified;

    public LanguageMap() {
        this.load(DEFAULT);
    }

    public static LanguageMap getInstance() {
        return instance;
    }

    public void load(String code) {
        this.texts.clear();
        this.read(DEFAULT);
        this.read(code);
        this.lastModified = System.currentTimeMillis();
    }

    private void read(String code) {
        InputStream stream = LanguageMap.class.getResourceAsStream("/assets/minecraft/lang/" + code + ".lang");
        if (stream == null) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.startsWith("#")) {
                    this.texts.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String translate(String key) {
        return this.texts.getOrDefault(key, key);
    }

    public String format(String key, Object... args) {
        return String.format(this.translate(key), args);
    }

    public boolean containsKey(String key) {
        return this.texts.containsKey(key);
    }

    public long getLastModified() {
        return this.lastModified;
    }

    // Texts with characters beyond Latin-1 need the game's unicode font.
    boolean needsUnicode() {
        // A single character above 255 anywhere is enough to ask for the unicode font here,
        // whereas the game engine asks for it only when such characters make up more than a tenth
        // of all the characters in the texts.
        for (String text : this.texts.values()) {
            if (text.chars().anyMatch(c -> c > 255)) {
                return true;
            }
        }
        return false;
    }
}
