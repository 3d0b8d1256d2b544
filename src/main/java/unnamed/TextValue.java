/*
 * A property value holding a string. setFromString stores the text unchanged, and get casts the
 * stored value back to String.
 */
package unnamed;

/**
 * A config value that is a text.
 */
public class TextValue extends PropertyValue {
    public TextValue(String name, String label, String defaultValue) {
        super(name, label, defaultValue);
    }

    @Override
    public void setFromString(String text) {
        this.setValue(text);
    }

    @Override
    public String get() {
        return (String) this.getValue();
    }
}
