/*
 * A scalable widget named "Scaffold" with nothing of its own.
 */
package unnamed;

public class ScaffoldModule extends ScalableWidget {
    public ScaffoldModule() {
        super("Scaffold");
    }
}
