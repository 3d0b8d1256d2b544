package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A value that writes itself into, and reads itself from, JSON. Settings write into and read from a
 * JSON object; a value that is no object (a set of strings is an array) writes and reads its whole
 * element instead. Each form passes on to the other, so a value overrides one of the two.
 */
public interface JsonSerializable {
    default void writeJson(JsonObject object) {
        this.toJson().getAsJsonObject().entrySet().forEach(entry -> object.add(entry.getKey(), entry.getValue()));
    }

    default void readJson(JsonObject object) {
        this.readJson((JsonElement) object);
    }

    default JsonElement toJson() {
        JsonObject object = new JsonObject();
        this.writeJson(object);
        return object;
    }

    default void readJson(JsonElement element) {
        this.readJson(element.getAsJsonObject());
    }
}
