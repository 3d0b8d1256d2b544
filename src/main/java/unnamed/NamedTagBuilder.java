/*
 * Builds an NbtCompound from a list of entries. Each getValue call creates a new compound and
 * walks the list in order, storing each entry's computed value under that entry's name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

class NamedTagBuilder extends NbtEntry {
    protected ArrayList entries = new ArrayList();

    public NamedTagBuilder(String name) {
        this.name = name;
    }
    @Override
    public Base getValue() {
        NbtCompound compound = new NbtCompound();
        Iterator iterator = this.entries.iterator();

        while(iterator.hasNext()) {
            NbtEntry entry = (NbtEntry)iterator.next();
            compound.put(entry.name, entry.getValue());
        }

        return compound;
    }
}
