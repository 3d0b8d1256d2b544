package unnamed;

final class EnumEntry
extends BlockType {
    EnumEntry(int n, String string) {
        super(n, string);
    }

    @Override
    public BlockBehavior getType() {
        return Items2.blockBehavior;
    }
}
