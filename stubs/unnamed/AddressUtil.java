// Stand-in for the game engine's server address helpers.
package unnamed;

import java.util.Locale;

public class AddressUtil {
    // A host name as shown: without surrounding blanks, in lower case.
    public static String normalize(String address) {
        return address.trim().toLowerCase(Locale.ROOT);
    }
}
