package unnamed;

public class SprintModule extends ScalableWidget {
    public SprintModule() {
        super("Sprint");
    }

    public boolean isEnabled() {
        return this.isPressed();
    }
}
