// Stand-in for the game engine's Gson adapter factory for enums: a constant is written as its name
// in lower case and read back from that name.
package unnamed;

import java.util.HashMap;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ValueNameResolver implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!type.getRawType().isEnum()) {
            return null;
        }
        HashMap<String, Object> values = new HashMap<>();
        for (Object value : type.getRawType().getEnumConstants()) {
            values.put(this.getName(value), value);
        }
        return new MapValueAdapter(this, values);
    }

    String getName(Object value) {
        return ((Enum<?>) value).name().toLowerCase(Locale.US);
    }
}
