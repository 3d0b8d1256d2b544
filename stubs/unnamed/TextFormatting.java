// Stand-in for the game engine's chat formatting codes.
package unnamed;

import java.util.regex.Pattern;

/**
 * The engine has all sixteen colours; this stub has only some.
 */
public enum TextFormatting {
    DARK_RED('4'),
    DARK_GREEN('2'),
    RED('c'),
    YELLOW('e'),
    WHITE('f'),
    GRAY('7'),
    GREEN('a'),
    AQUA('b'),
    OBFUSCATED('k'),
    BOLD('l'),
    STRIKETHROUGH('m'),
    UNDERLINE('n'),
    ITALIC('o'),
    RESET('r');

    private static final Pattern CODE = Pattern.compile("\u00A7[0-9a-fk-or]", Pattern.CASE_INSENSITIVE);
    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    public static String stripFormatting(String text) {
        return text == null ? null : CODE.matcher(text).replaceAll("");
    }

    @Override
    public String toString() {
        return "\u00A7" + this.code;
    }
}
