/*
 * A BlockType whose getBehavior returns the shared static Items2.blockBehavior.
 */
package unnamed;

final class EnumEntry
extends BlockType {
    EnumEntry(int n, String string) {
        super(n, string);
    }

    @Override
    public BlockBehavior getBehavior() {
        return Items2.blockBehavior;
    }
}
