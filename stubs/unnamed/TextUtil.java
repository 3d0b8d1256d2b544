// Stand-in for the game engine's allowed chat characters: no formatting sign, no control character.
package unnamed;

public class TextUtil {
    public static boolean isAllowedChar(char c) {
        return c != '\u00A7' && c >= ' ' && c != 127;
    }

    public static String cleanText(String text) {
        StringBuilder clean = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (isAllowedChar(c)) {
                clean.append(c);
            }
        }
        return clean.toString();
    }
}
