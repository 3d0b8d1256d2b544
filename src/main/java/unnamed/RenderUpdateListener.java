package unnamed;

/**
 * Told by a chunk renderer that rebuilds on the update thread which pass it compiles, between rows of
 * blocks; the rebuild may wait there while the game holds the thread.
 */
public interface RenderUpdateListener {
    void setPass(Pass state);

    class Pass {
        public int pass;

        public void setPass(int pass) {
            this.pass = pass;
        }
    }
}
