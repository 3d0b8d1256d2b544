package unnamed;

/**
 * A setting of a HUD widget or module: a name, a value and its default, and for a number the range
 * that it may take. The setting joins its owner's children.
 */
public class BooleanSetting {
    private final String name;
    private Object value;
    private Object defaultValue;
    private Object min;
    private Object max;

    public BooleanSetting(ScalableWidget owner, String name) {
        this.name = name;
        owner.getChildren().add(this);
    }

    public BooleanSetting setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        return this;
    }

    public BooleanSetting setRange(Object min, Object max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The value of an on/off setting. */
    public boolean isEnabled() {
        return (Boolean) this.value;
    }

    public int getIntValue() {
        return ((Number) this.value).intValue();
    }

    public String getName() {
        return this.name;
    }

    public Object getMin() {
        return this.min;
    }

    public Object getMax() {
        return this.max;
    }

    /** The kind of number that the setting holds; null for another value. */
    public ValueType getType() {
        return this.value instanceof Integer ? ValueType.INT : this.value instanceof Float ? ValueType.FLOAT
                : this.value instanceof Double ? ValueType.DOUBLE : null;
    }
}
