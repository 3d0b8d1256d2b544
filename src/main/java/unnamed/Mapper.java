/*
 * Pairs mapping an input object with storing a value into a target.
 */
package unnamed;

public interface Mapper {

    Object apply(Object input);

    void accept(Object target, Object value);
}
