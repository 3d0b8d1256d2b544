// Stand-in for paulscode's sound source: whether it plays, is paused, or is still loading (preLoad).
package paulscode.sound;

public class Source {
    public boolean preLoad;
    public boolean isPlaying;
    public boolean isPaused;

    public boolean playing() {
        return this.isPlaying;
    }

    public boolean paused() {
        return this.isPaused;
    }
}
