/*
 * A one-field fluent builder: action stores the name and returns this same builder, and build
 * passes it unchanged to a new JsonActionBuilder.
 */
package unnamed;

/**
 * Builds a JsonActionBuilder for one action: JsonActionBuilder.builder().action(name).build().
 */
public class ActionBuilder {
   private String action;

   ActionBuilder() {
   }

   public ActionBuilder action(String action) {
      this.action = action;
      return this;
   }

   public JsonActionBuilder build() {
      return new JsonActionBuilder(this.action);
   }
}
