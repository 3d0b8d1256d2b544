package unnamed;

import com.google.gson.JsonObject;

/**
 * A value that writes itself into, and reads itself from, a JSON object.
 */
public interface JsonSerializable {
    void writeJson(JsonObject object);

    void readJson(JsonObject object);
}
