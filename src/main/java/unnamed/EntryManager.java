package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the latest entry list that the backend sent (NamedEntryListPacket), as the entry
 * picker shows them; the backend marks the entry in use.
 */
public class EntryManager {
    public List<EntryItem> getEntries() {
        List<EntryItem> items = new ArrayList<>();
        NamedEntryListPacket list = Game.getInstance().getNetwork().getReceived(NamedEntryListPacket.class);
        if (list != null) {
            for (Object entry : list.getEntries()) {
                items.add(new EntryItem((ResourceEntry) entry));
            }
        }
        return items;
    }

    /** Whether an entry is in use. */
    public boolean isActive() {
        return this.getSelected() != null;
    }

    /** The entry in use, or null. */
    public EntryItem getSelected() {
        for (EntryItem item : this.getEntries()) {
            if (this.contains(item)) {
                return item;
            }
        }
        return null;
    }

    /** Whether the item is the entry in use. */
    public boolean contains(EntryItem item) {
        return item.getEntry() != null && item.getEntry().isEnabled();
    }
}
