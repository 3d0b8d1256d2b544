package unnamed;

/**
 * Posted when an entry is picked in the entry picker: the entry's name (empty for a new one), and
 * whether an existing entry was picked.
 */
public class ResultEvent extends StructureComponentBase {
    private final boolean accepted;
    private final String name;
    private final boolean existing;

    public ResultEvent(boolean accepted, String name, boolean existing) {
        this.accepted = accepted;
        this.name = name;
        this.existing = existing;
    }

    public String getName() {
        return this.name;
    }

    public boolean isExisting() {
        return this.existing;
    }
}
