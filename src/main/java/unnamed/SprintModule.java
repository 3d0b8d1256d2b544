/*
 * A scalable widget given the name Sprint and nothing else of its own.
 */
package unnamed;

public class SprintModule extends ScalableWidget {
    public SprintModule() {
        super("Sprint");
    }
}
