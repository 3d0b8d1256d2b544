// Stand-in for the game engine's value of an entity's attribute, with the changes made to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AttributeInstance {
    public double value;
    public final List<AttributeModifier> modifiers = new ArrayList<>();

    public AttributeInstance(double value) {
        this.value = value;
    }

    public double getAttributeValue() {
        return this.value;
    }

    public void setBaseValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.getAttributeValue();
    }

    public void removeModifier(AttributeModifier modifier) {
        this.modifiers.remove(modifier);
    }
}
