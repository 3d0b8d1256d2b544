package unnamed;

/**
 * The kind of number that a setting holds, which a slider snaps its value to.
 */
public enum ValueType {
    INT,
    FLOAT,
    DOUBLE
}
