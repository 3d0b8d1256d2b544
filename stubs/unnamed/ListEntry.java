// Stand-in for the game engine's language: its code, region and name, and whether it is written
// right to left.
package unnamed;

public class ListEntry implements Comparable<ListEntry> {
    private final String code;
    private final String region;
    private final String name;
    private final boolean bidirectional;

    public ListEntry(String code, String region, String name, boolean bidirectional) {
        this.code = code;
        this.region = region;
        this.name = name;
        this.bidirectional = bidirectional;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isBidirectional() {
        return this.bidirectional;
    }

    @Override
    public String toString() {
        return this.name + " (" + this.region + ")";
    }

    @Override
    public int compareTo(ListEntry other) {
        return this.code.compareTo(other.code);
    }
}
