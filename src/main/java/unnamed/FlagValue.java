package unnamed;

/**
 * A config value that is on or off.
 */
public class FlagValue extends PropertyValue {
    public FlagValue(String name, String label, boolean defaultValue) {
        super(name, label, defaultValue);
    }

    @Override
    public void setFromString(String text) {
        this.setValue(Boolean.parseBoolean(text));
    }
}
