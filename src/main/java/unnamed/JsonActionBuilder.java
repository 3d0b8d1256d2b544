/*
 * Builds a JSON object string for a named action. Each put call adds a typed property to one
 * shared Gson object and returns this for chaining, and toJson adds the action name and serialises
 * the object.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.beans.ConstructorProperties;

public class JsonActionBuilder {
   private final String action;
   private final JsonObject json = new JsonObject();

   public JsonActionBuilder put(String key, String value) {
      this.json.addProperty(key, value);
      return this;
   }

   public JsonActionBuilder put(String key, JsonElement value) {
      this.json.add(key, value);
      return this;
   }

   public JsonActionBuilder put(String key, Number value) {
      this.json.addProperty(key, value);
      return this;
   }

   public JsonActionBuilder put(String key, Boolean value) {
      this.json.addProperty(key, value);
      return this;
   }

   public JsonActionBuilder put(String key, Character value) {
      this.json.addProperty(key, value);
      return this;
   }

   public String toJson() {
      // This is written last, so an earlier put under "action" is replaced. The property stays in
      // the object, so later toJson calls include it too.
      this.json.addProperty("action", this.action);
      return this.json.toString();
   }

   @ConstructorProperties({"action"})
   JsonActionBuilder(String action) {
      this.action = action;
   }

   public static ActionBuilder builder() {
      return new ActionBuilder();
   }

   public String getAction() {
      return this.action;
   }
}
