package unnamed;

/**
 * A module of the client as its module console lists it: the HUD widgets and the cheats (each a
 * ScalableWidget). Its name is its text, it is on while pressed; its category is the list it is in.
 */
public interface Module extends NotificationOwner {
    String getText();

    boolean isPressed();

    default String getName() {
        return this.getText();
    }

    default String getLabel() {
        return this.getText();
    }

    /** The line under the label. */
    default String getValue() {
        return this.isEnabled() ? "Enabled" : "Disabled";
    }

    default String getCategory() {
        return this instanceof KeybindModule ? "Cheats" : "Modules";
    }

    default boolean isEnabled() {
        return this.isPressed();
    }

    @Override
    default String getTitle() {
        return this.getName();
    }

    /** The colour that marks an enabled module of the category. */
    static int colorFor(String category) {
        return "Cheats".equals(category) ? 0xffc03434 : 0xff3477c0;
    }
}
