// Stand-in for the game engine's value of an entity's attribute.
package unnamed;

public class AttributeInstance {
    public double value;

    public AttributeInstance(double value) {
        this.value = value;
    }

    public double getAttributeValue() {
        return this.value;
    }
}
