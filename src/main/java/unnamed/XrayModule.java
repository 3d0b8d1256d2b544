/*
 * A ScalableWidget that passes the fixed string "Xray" to its superclass constructor and adds no
 * behaviour.
 */
package unnamed;

public class XrayModule extends ScalableWidget {
    public XrayModule() {
        super("Xray");
    }
}
