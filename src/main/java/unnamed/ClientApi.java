package unnamed;

/**
 * The client's web API: the address of the status list of the game's services, taken from
 * -Dunnamed.api (none: the status is not read).
 */
public class ClientApi {
    public String url = System.getProperty("unnamed.api");
    // The setting that switches the API on, none until the API has one.
    public BooleanSetting enabledSetting;
}
