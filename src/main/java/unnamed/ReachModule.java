/*
 * A scalable widget named "Reach" with nothing of its own.
 */
package unnamed;

public class ReachModule extends ScalableWidget {
    public ReachModule() {
        super("Reach");
    }
}
