/*
 * Declares a scalable widget that passes its base only the name "Step".
 */
package unnamed;

public class StepModule extends ScalableWidget {
    public StepModule() {
        super("Step");
    }
}
