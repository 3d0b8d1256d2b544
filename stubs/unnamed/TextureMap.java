// Stand-in for the game engine's block and item texture atlas: the icon registered under each name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TextureMap implements IconRegister {
    private final Map<String, StatValues> sprites = new HashMap<>();

    @Override
    public StatValues registerIcon(String name) {
        return this.sprites.computeIfAbsent(name, key -> new StatValues());
    }
}
