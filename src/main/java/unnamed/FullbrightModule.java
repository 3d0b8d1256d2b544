/*
 * A scalable widget that passes the name Fullbright to its superclass and adds nothing more.
 */
package unnamed;

public class FullbrightModule extends ScalableWidget {
    public FullbrightModule() {
        super("Fullbright");
    }
}
