package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted by the game on each tick of its world.
 */
public class UpdateEvent extends StructureComponentBase {
    private final World world;
    private final List<BoundingBox2> boxes = new ArrayList<>();

    public UpdateEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return this.world;
    }

    /** Boxes that the player's movement this tick collides with, besides the world's blocks. */
    public List<BoundingBox2> getBoxes() {
        return this.boxes;
    }
}
