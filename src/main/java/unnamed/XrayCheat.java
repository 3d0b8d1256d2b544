/*
 * Adds nothing to KeybindModule; the constructor passes its id straight to the superclass.
 */
package unnamed;

public class XrayCheat extends KeybindModule {
    public XrayCheat(String id) {
        super(id);
    }
}
