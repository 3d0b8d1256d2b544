/*
 * Pairs a key with a string form of a value, fixed at construction: null and throwables get marked
 * text, anything else its toString.
 */
package unnamed;

class LabeledValue {
    private final String key;
    private final String value;

    public LabeledValue(String key, Object val) {
        this.key = key;

        if (val == null) {
            value = "~~NULL~~";
        } else if (val instanceof Throwable) {
            Throwable error = (Throwable) val;
            // For example "~~ERROR~~ IOException: closed".
            value = "~~ERROR~~ " + error.getClass().getSimpleName() + ": " + error.getMessage();
        } else {
            this.value = val.toString();
        }
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
