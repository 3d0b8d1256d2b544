/*
 * Holder for a named group's owner, weight and entries; the fields are final, but the entries
 * collection is stored and returned exactly as passed in.
 */
package unnamed;

import java.util.Collection;

public class WeightedGroup {

    final GroupOwner owner;
    private final String name;

    private final double weight;

    private final Collection entries;

    public WeightedGroup(GroupOwner owner, String name, double weight, Collection entries) {
        this.owner = owner;
        this.name = name;
        this.weight = weight;
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public Collection getEntries() {
        return entries;
    }
}
