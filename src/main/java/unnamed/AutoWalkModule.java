/*
 * A widget titled Auto Walk, with no behaviour beyond its ScalableWidget base.
 */
package unnamed;

public class AutoWalkModule extends ScalableWidget {
    public AutoWalkModule() {
        super("Auto Walk");
    }
}
