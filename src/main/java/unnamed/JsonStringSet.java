/*
 * A hash-backed set of strings that is read from and written to a JSON array. The forwarding
 * delegate holds all the storage.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet implements JsonSerializable {
    private final Set entries = Sets.newHashSet();

    @Override
    public void readJson(JsonElement element) {
        // Non-array input is ignored. Existing entries are kept, so reading merges into the set
        // rather than replacing it.
        if (element.isJsonArray()) {
            for (JsonElement entry : element.getAsJsonArray()) {
                this.add(entry.getAsString());
            }
        }
    }

    @Override
    public JsonElement toJson() {
        JsonArray array = new JsonArray();

        String entry;
        // Each element is cast to String, and the output order follows the hash set's iteration
        // order.
        for (Iterator i = this.iterator(); i.hasNext(); array.add(new JsonPrimitive(entry))) {
            entry = (String) i.next();
        }

        return array;
    }

    @Override
    protected Set delegate() {
        return this.entries;
    }
}
