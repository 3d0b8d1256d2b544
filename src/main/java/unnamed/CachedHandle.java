package unnamed;

public class CachedHandle {

  private int chunkX = 0;
  private int chunkZ = 0;
  private int pendingCount;
  private int active;

  private BlockPos handle;
  private boolean loaded = false;

  public CachedHandle(int chunkX, int chunkZ) {
    this.chunkX = chunkX;
    this.chunkZ = chunkZ;

    handle = GameClient.getInstance().world.getChunk(chunkX, chunkZ);
    loaded = handle.active;
  }

  /**
   * Call visitor upon this handle if it's refreshed or (reset and i'm dirty), reset will mark this handle non-dirty
   *
   * @param visitor virtual callback function
   * @param reset if it is true, and the handle is dirty, it will be marked non-dirty afterwards
   */
  public void update(HandleVisitor visitor, boolean reset) {
    if (refresh() || (reset && shouldReset())) {
      visitor.visit(handle);
      if (reset) {
        handle.dirty = false;
      }
    }
  }
  /**
   * Check refresh this handle, return true if it is refreshed
   * 
   * @return true if handle is refreshed
   */
  private boolean refresh() {
    boolean changed = false;
    if (!loaded) {
      handle = GameClient.getInstance().world.getChunk(chunkX, chunkZ);
      if (handle.active) {
        loaded = true;
        changed = true;
      }
    } else {
      if (loaded && !handle.active) {
        loaded = false;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Check i'm in the state of should reset
   * 
   * @return true if i'm active and dirty
   */
  private boolean shouldReset() {
    boolean want = false;
    if (handle.active && handle.dirty) {
      want = true;
    }
    return want;
  }
}
