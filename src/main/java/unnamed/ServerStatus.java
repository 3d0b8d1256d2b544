package unnamed;

/**
 * A game service's status as the status list gives it.
 */
public enum ServerStatus {
    UNKNOWN,
    UP,
    BUSY,
    DOWN;

    /** The status of that name in any case, or null for a name that is none. */
    public static ServerStatus fromString(String name) {
        for (ServerStatus status : values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return null;
    }
}
