// Stand-in for the game engine's string helper.
package unnamed;

public class StringUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
