package unnamed;

/**
 * Posted when the client has joined its backend: the status of the join (0 when it succeeded) and
 * whether it is the first join of this run.
 */
public class ClientJoinEvent extends StructureComponentBase {
    private final int status;
    private final boolean firstJoin;

    public ClientJoinEvent(int status, boolean firstJoin) {
        this.status = status;
        this.firstJoin = firstJoin;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isFirstJoin() {
        return this.firstJoin;
    }
}
