package unnamed;

import java.awt.Color;

/**
 * A point that the tracer points at: a player's name, where it stood, when it was set and for how
 * long it shows, its colour, and whether it was set by this client.
 */
public class EntityMarker {
    private final String name;
    private final Vec3d position;
    private final long timestamp;
    private final long duration;
    private final Color color;
    private final boolean local;

    public EntityMarker(String name, Vec3d position, long timestamp, long duration, Color color, boolean local) {
        this.name = name;
        this.position = position;
        this.timestamp = timestamp;
        this.duration = duration;
        this.color = color;
        this.local = local;
    }

    public String getName() {
        return this.name;
    }

    public Vec3d getPosition() {
        return this.position;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getDuration() {
        return this.duration;
    }

    public Color getColor() {
        return this.color;
    }

    public boolean isLocal() {
        return this.local;
    }
}
