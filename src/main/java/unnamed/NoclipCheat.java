/*
 * A KeybindModule that only passes its id to the superclass.
 */
package unnamed;

public class NoclipCheat extends KeybindModule {
    public NoclipCheat(String id) {
        super(id);
    }
}
