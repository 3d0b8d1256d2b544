// Stand-in for the game engine's server address helpers.
package unnamed;

import java.util.Locale;

public class AddressUtil {
    // A LAN game's announcement: "[MOTD]name[/MOTD][AD]port[/AD]".
    public static String getName(String announcement) {
        return between(announcement, "[MOTD]", "[/MOTD]");
    }

    public static String getPort(String announcement) {
        return between(announcement, "[AD]", "[/AD]");
    }

    // The text between the two marks, none when they are missing.
    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? null : text.substring(from + start.length(), to);
    }

    // A host name as shown: without surrounding blanks, in lower case.
    public static String normalize(String address) {
        return address.trim().toLowerCase(Locale.ROOT);
    }
}
