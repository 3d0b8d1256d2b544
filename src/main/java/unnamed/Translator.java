/*
 * Contract for looking up a string by key.
 */
package unnamed;

public interface Translator {
  public String translate(String key);
}
