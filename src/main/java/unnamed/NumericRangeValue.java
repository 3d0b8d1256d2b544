/*
 * Numeric property that accepts a value only when it lies within inclusive min and max bounds;
 * out-of-range values are ignored, which leaves the previous value. Strings are parsed as doubles
 * and narrowed to the default value's numeric type before the check.
 */
package unnamed;

public class NumericRangeValue extends PropertyValue {

    private Number min;
    private Number max;

    public NumericRangeValue(String name, String description, Number defaultValue, Number min, Number max) {
        super("nr_" + name, description, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public void setFromString(String value) {
        Number number = parseNumber(value);
        setClamped(number);
    }

    public void setClamped(Number number) {
        
        // compareTo needs number, min and max to share one boxed type; comparing an Integer with a
        // Double, for example, throws ClassCastException.
        int minInt = ((Comparable) number).compareTo(min);
        int maxInt = ((Comparable) number).compareTo(max);

        if (minInt >= 0 && maxInt <= 0)
            super.setValue(number);
    }

    private Number parseNumber(String value) {

        Double parsed = Double.parseDouble(value);
        Class<? extends Object> clazz = getDefaultValue().getClass();
        Number number;

        if (clazz == Integer.class) {
            // Narrowing truncates toward zero, so "3.9" becomes 3 when the default is an Integer.
            number = parsed.intValue();
        } else if (clazz == Float.class) {
            number = parsed.floatValue();
        } else if (clazz == Long.class) {
            number = parsed.longValue();
        } else if (clazz == Short.class) {
            number = parsed.shortValue();
        } else {
            number = parsed.doubleValue();
        }

        return number;

    }

    @Override
    public void setValue(java.lang.Object value) {
        Number number = (Number) value;
        setClamped(number);
    }

}
