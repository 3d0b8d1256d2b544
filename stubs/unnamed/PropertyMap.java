// Stand-in for the game engine's reading of the launcher's user properties: a JSON object that maps
// each property's name to its values, read into authlib's property map.
package unnamed;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.properties.Property;

public class PropertyMap extends com.mojang.authlib.properties.PropertyMap {
    public static PropertyMap parse(String json) {
        PropertyMap properties = new PropertyMap();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            for (JsonElement value : entry.getValue().getAsJsonArray()) {
                properties.put(entry.getKey(), new Property(entry.getKey(), value.getAsString()));
            }
        }
        return properties;
    }
}
