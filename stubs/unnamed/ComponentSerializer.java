// Stand-in for the game engine's chat JSON: a component is {"text": its own text, "extra": [the
// components appended to it]}, and a plain JSON string is a component of that text; styles are not
// written.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ComponentSerializer {
    public static String serialize(TextComponent component) {
        return toJson(component).toString();
    }

    public static TextComponent parse(String json) {
        return fromJson(JsonParser.parseString(json));
    }

    private static JsonObject toJson(TextComponent component) {
        JsonObject object = new JsonObject();
        object.addProperty("text", component.getUnformattedTextForChat());
        if (!component.getSiblings().isEmpty()) {
            JsonArray extra = new JsonArray();
            for (Object sibling : component.getSiblings()) {
                extra.add(toJson((TextComponent) sibling));
            }
            object.add("extra", extra);
        }
        return object;
    }

    private static TextComponent fromJson(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return new FlaggedRenderable(element.getAsString());
        }
        JsonObject object = element.getAsJsonObject();
        TextComponent component = new FlaggedRenderable(object.get("text").getAsString());
        if (object.has("extra")) {
            for (JsonElement sibling : object.getAsJsonArray("extra")) {
                component.appendComponent(fromJson(sibling));
            }
        }
        return component;
    }
}
