/*
 * Passes translation through to LocalizedText and builds a Collator for the client's current
 * language code.
 */
package unnamed;

import java.text.Collator;
import java.util.Locale;

public class LocaleCollators {
   public static String translate(String key) {
      return LocalizedText.translate(key);
   }

   public static Collator getCollator() {
      String tag = "en_US";

      // A null anywhere in the client, manager or language chain leaves the en_US default in
      // place.
      try {
         tag = GameClient.getInstance().getLanguageManager().getCurrentLanguage().getCode();
      } catch (NullPointerException e) {
      }

      // A code without an underscore gets an empty country part.
      String[] parts = tag.split("_");
      return Collator.getInstance(new Locale(parts[0], parts.length > 1?parts[1]:""));
   }
}
