/*
 * Holds a named, labelled setting with a default and notifies one optional listener when it
 * changes. It stores itself in a JSON object as a string, which subclasses parse back through
 * setFromString.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

public abstract class PropertyValue implements JsonSerializable {
   private Object value;
   private Object defaultValue;
   private String name;
   private String label;
   private String description;
   private Optional listener;

   public PropertyValue(String name, String label, Object defaultValue) {
      this.listener = Optional.empty();
      this.name = name;
      this.label = label;
      this.defaultValue = defaultValue;
      this.value = defaultValue;
   }

   public void setChangeListener(Consumer changeListener) {
      // Replaces any earlier listener, so only one is kept.
      this.listener = Optional.of(changeListener);
   }

   public abstract void setFromString(String text);

   public void setValue(Object newValue) {
      // Objects.equals compares null values safely, so the listener fires only when the value
      // actually changes, and it receives the new value.
      if (!Objects.equals(this.value, newValue)) {
         this.value = newValue;
         this.listener.ifPresent((consumer) -> {
            ((Consumer)consumer).accept(newValue);
         });
      }

   }

   public Object getValue() {
      return this.value;
   }

   public Object get() {
      return this.getValue();
   }

   @Override
   public void writeJson(JsonObject object) {
      // Writes the value's toString under the property name, so the JSON form is always a string.
      object.addProperty(this.name, this.value.toString());
   }

   @Override
   public void readJson(JsonObject object) {
      // A missing key leaves the current value untouched.
      if (object.has(this.name)) {
         this.setFromString(object.get(this.name).getAsString());
      }
   }

   public void reset() {
      // Assigns the default directly, bypassing both the equality check and the listener.
      this.value = this.defaultValue;
   }

   protected Object getCurrentValue() {
      return this.value;
   }

   protected Object getDefaultValue() {
      return this.defaultValue;
   }

   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.label;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getDescription() {
      return this.description;
   }
}
