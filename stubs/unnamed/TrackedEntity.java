// Stand-in for the game engine's part of a larger entity, which it names (target); under the same name,
// the server's player as its chunk tracking sees it: its place (x, z), where its watched area was last
// centred (lastX, lastZ), the chunks still to be sent to it, nearest first (chunkOrder), and the chunks
// around it loaded when it joined (visibleChunks).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class TrackedEntity extends Entity3 {
    public final Entity target;
    public double x;
    public double z;
    public double lastX;
    public double lastZ;
    public final List<ChunkPos2> chunkOrder = new ArrayList<>();
    public final AtomicReference<ChunkPosList> visibleChunks = new AtomicReference<>();

    public TrackedEntity(Entity target) {
        this.target = target;
    }
}
