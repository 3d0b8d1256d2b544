/*
 * Widget with a keybind setting that defaults to 0, where any nonzero value counts as bound.
 */
package unnamed;

public class KeybindModule extends ScalableWidget {

    private BooleanSetting keybind = new BooleanSetting(
            this,
            "Keybind"
    ).setDefaultValue(0);

    public BooleanSetting getKeybind() {
        return keybind;
    }

    public boolean hasKeybind() {
        return (Integer) keybind.getValue() != 0;
    }

    public KeybindModule(String id) {
        super(id);
    }

    public void resetKeybind() {

        // Only a pressed widget gets hidden; hover is cleared either way.
        if (isPressed()) {

            setVisible(false);

        }

        setHovered(false);

    }

}
