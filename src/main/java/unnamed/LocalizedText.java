/*
 * Static front over two language maps. The shared LanguageMap instance answers translation,
 * formatting, key checks and the modification time, while a separately constructed
 * empty-constructed map serves only translateFallback.
 */
package unnamed;

public class LocalizedText {
   private static LanguageMap primary = LanguageMap.getInstance();
   private static LanguageMap fallback = new LanguageMap();

   public static String translate(String s) {
      return primary.translate(s);
   }

   public static String format(String s, Object...os) {
      return primary.format(s, os);
   }

   public static String translateFallback(String s) {
      return fallback.translate(s);
   }

   public static boolean hasKey(String s) {
      return primary.containsKey(s);
   }

   public static long lastModified() {
      return primary.getLastModified();
   }
}
