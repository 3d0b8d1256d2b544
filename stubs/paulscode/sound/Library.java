// Stand-in for paulscode's sound library: the sources by name.
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sources = new HashMap<>();

    public HashMap<String, Source> getSources() {
        return this.sources;
    }
}
