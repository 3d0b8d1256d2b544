package unnamed;

/**
 * A game service whose status the client watches: its name in the status list, the name that it
 * is shown by, and its last known status.
 */
public class ServerStatusEntry {
    private final String name;
    private final String displayName;
    private ServerStatus status = ServerStatus.UNKNOWN;

    public ServerStatusEntry(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public ServerStatus getStatus() {
        return this.status;
    }

    public void setStatus(ServerStatus status) {
        this.status = status;
    }
}
