// Stand-in for the game engine's screen of a book: written books are read, writable books edited.
package unnamed;

public class BookScreen extends Screen {
    public final ItemStack book;
    public final boolean editable;

    public BookScreen(EntityPlayer player, ItemStack book, boolean editable) {
        this.book = book;
        this.editable = editable;
    }
}
