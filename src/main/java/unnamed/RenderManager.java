package unnamed;

/**
 * How the waypoints are shown, read by WaypointRenderer as it draws them.
 */
public class RenderManager {
    public final GameClient game = GameClient.getInstance();
    /** Each waypoint in a loaded chunk gets a beam. */
    public boolean options = true;
    /** Each waypoint gets a label. */
    public boolean showShadows = true;
    /** Labels are drawn for waypoints within this many metres; below 0, at any distance. */
    public int shadowDistance = -1;
}
