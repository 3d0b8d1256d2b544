package unnamed;

public class KeybindModule extends ScalableWidget {

    private BooleanSetting keybind = new BooleanSetting(
            this,
            "Keybind"
    ).setDefault(0);

    public BooleanSetting getKeybind() {
        return keybind;
    }

    public KeybindModule(String id) {
        super(id);
    }

    public void resetKeybind() {

        if (isPressed()) {

            setVisible(false);

        }

        setHovered(false);

    }

}
