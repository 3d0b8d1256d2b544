// Stand-in for the game engine's log markers of its network code.
package unnamed;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class NetMarkers {
    public static final Marker NETWORK = MarkerManager.getMarker("NETWORK");
}
