// Stand-in for the game engine's stitcher slot: a free rectangle of the atlas that holds one entry of
// its own size, or is cut into the entry's cell and the rest below and to the right of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AtlasNode {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private AtlasEntry entry;
    private List<AtlasNode> parts;

    public AtlasNode(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean tryPlace(AtlasEntry candidate) {
        int w = candidate.getWidth();
        int h = candidate.getHeight();
        if (this.entry != null || w > this.width || h > this.height) {
            return false;
        }
        if (this.parts == null) {
            if (w == this.width && h == this.height) {
                this.entry = candidate;
                return true;
            }
            this.parts = new ArrayList<>();
            this.parts.add(new AtlasNode(this.x, this.y, w, h));
            if (this.width > w) {
                this.parts.add(new AtlasNode(this.x + w, this.y, this.width - w, h));
            }
            if (this.height > h) {
                this.parts.add(new AtlasNode(this.x, this.y + h, this.width, this.height - h));
            }
        }
        for (AtlasNode part : this.parts) {
            if (part.tryPlace(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the nodes that hold an entry. */
    public void collectEntries(List list) {
        if (this.entry != null) {
            list.add(this);
        } else if (this.parts != null) {
            for (AtlasNode part : this.parts) {
                part.collectEntries(list);
            }
        }
    }

    public AtlasEntry getEntry() {
        return this.entry;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }
}
