package unnamed;

/**
 * Reaches the client's settings (Game's).
 */
public final class AppAccess {
    private AppAccess() {
    }

    public static GlobalSettings settings() {
        return Game.getInstance().getSettings();
    }
}
