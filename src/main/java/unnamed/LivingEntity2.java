package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Carries the waypoints into the world, so that the game's render manager hands them to
 * WaypointRenderer each frame. It stands at the world's origin.
 */
public class LivingEntity2 extends Entity3 {
    public final ArrayList shadowParts = new ArrayList();

    /** On each tick the waypoints are put farthest first, so that the nearest is drawn last. */
    public void onUpdate() {
        Collections.sort(this.shadowParts, Collections.reverseOrder());
    }
}
