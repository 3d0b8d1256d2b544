package unnamed;

/**
 * A row of the entry picker: an entry of the backend's entry list and its icon.
 */
public class EntryItem {
    private final ResourceEntry entry;

    public EntryItem(ResourceEntry entry) {
        this.entry = entry;
    }

    public ResourceEntry getEntry() {
        return this.entry;
    }

    public ResourceLocation getIcon() {
        return this.entry.getPreviewFile();
    }
}
