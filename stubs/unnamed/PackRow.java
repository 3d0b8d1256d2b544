// Stand-in for the game engine's resource pack as its lists show it: its name and description.
package unnamed;

public class PackRow {
    public final String name;
    public final String description;

    public PackRow(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
