package unnamed;

/** Matches asset paths against path prefixes; a null prefix matches nothing. */
public final class PathMatchers {
    private PathMatchers() {
    }

    public static boolean matchesAny(String path, String[] prefixes) {
        for (String prefix : prefixes) {
            if (prefix != null && path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesNone(String path, String[] prefixes) {
        return !matchesAny(path, prefixes);
    }
}
