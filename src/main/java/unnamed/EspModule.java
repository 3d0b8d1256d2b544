/*
 * A scalable widget named ESP by its superclass constructor; it adds nothing more.
 */
package unnamed;

public class EspModule extends ScalableWidget {
    public EspModule() {
        super("ESP");
    }
}
