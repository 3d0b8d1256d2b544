package unnamed;

import java.util.HashSet;

/** Where a time-sliced chunk compile stopped, so that the next call resumes it there. */
public class SavedRenderState {
    public CachedBlockAccess blockCache;
    public BlockRenderer blockRenderer;
    public HashSet tiles;
    public int posX;
    public int posY;
    public int posZ;
    public int pass;
    public int y;
    public boolean nextPass;
    public boolean changed;
    public boolean started;
}
