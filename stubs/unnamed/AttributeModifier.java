// Stand-in for the game engine's change to an attribute's value: its id, name, amount and operation.
package unnamed;

import java.util.UUID;

public class AttributeModifier {
    public final UUID id;
    public final double amount;
    private boolean saved = true;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.amount = amount;
    }

    public AttributeModifier setSaved(boolean saved) {
        this.saved = saved;
        return this;
    }
}
