/*
 * A scalable widget given the name Speed and nothing else of its own.
 */
package unnamed;

public class SpeedModule extends ScalableWidget {
    public SpeedModule() {
        super("Speed");
    }
}
