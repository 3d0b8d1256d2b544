// Stand-in for the game engine's item registry under the name most files use.
package unnamed;

public class Items2 extends Items {
    public static final Item writtenBook = new Item();
    public static final Item writableBook = new Item();
    public static final Item bow = new Item();
    public static final Item entityClass43Item = new Item();
    public static final Item entityClass44Item = new Item();
    public static final Item entityClass45Item = new Item();
    public static final Item entityClass46Item = new Item();
    public static final Item entityClass47Item = new Item();
    public static final Item entityClass48Item = new Item();
    public static final Item entityClass49Item = new Item();
}
