/*
 * A keybind module that only passes its id to KeybindModule.
 */
package unnamed;

public class BunnyhopCheat extends KeybindModule {
    public BunnyhopCheat(String id) {
        super(id);
    }
}
