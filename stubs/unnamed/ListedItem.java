// Stand-in for the game engine's entry of the resource pack repository: the pack's name and description.
package unnamed;

public class ListedItem {
    public final String name;
    public final String description;

    public ListedItem(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
