package unnamed;

/**
 * A friend's online status, as the backend reports it.
 */
public enum OnlineStatus {
    ONLINE, AWAY, BUSY, OFFLINE
}
