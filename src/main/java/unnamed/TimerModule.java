/*
 * Declares a scalable widget that passes its base only the name "Timer".
 */
package unnamed;

public class TimerModule extends ScalableWidget {
    public TimerModule() {
        super("Timer");
    }
}
