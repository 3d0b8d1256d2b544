/*
 * A widget titled Auto Totem, with no behaviour beyond its ScalableWidget base.
 */
package unnamed;

public class AutoTotemModule extends ScalableWidget {
    public AutoTotemModule() {
        super("Auto Totem");
    }
}
