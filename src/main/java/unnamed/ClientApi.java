package unnamed;

/**
 * The client's web API: the address of the status list of the game's services (none until set).
 */
public class ClientApi {
    public String url;
    // The setting that switches the API on, none until the API has one.
    public BooleanSetting enabledSetting;
}
