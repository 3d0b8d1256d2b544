/*
 * A widget named Kill Aura that adds nothing to ScalableWidget.
 */
package unnamed;

public class KillAuraModule extends ScalableWidget {
    public KillAuraModule() {
        super("Kill Aura");
    }
}
