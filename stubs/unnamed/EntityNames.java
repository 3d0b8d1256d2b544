// Stand-in for the game engine's entity registry as crash reports read it: the name that each kind of
// entity is saved under, null for a kind not registered.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntityNames {
    private static final Map<Class<?>, String> names = new HashMap<>();

    public static void register(Class<?> kind, String name) {
        names.put(kind, name);
    }

    public static String getName(Entity entity) {
        return names.get(entity.getClass());
    }
}
