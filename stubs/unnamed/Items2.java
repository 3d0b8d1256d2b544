// Stand-in for the game engine's item registry under the name most files use.
package unnamed;

public class Items2 extends Items {
    public static final Item writtenBook = new Item();
    public static final Item writableBook = new Item();
    public static final Item bow = new Item();
}
